package shopserver;

/**
 * The paths of delivery addresses and real-name certification.
 */
class AddressRoutes {
    static void register(final ShopServer server) {
    }
}
