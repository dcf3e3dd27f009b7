package shopserver;

/**
 * The paths of the store's orders, customers and fans.
 */
class OrderRoutes {
    static void register(final ShopServer server) {
    }
}
