package shopserver;

/**
 * The paths of the club area and the open-store orders.
 */
class ClubRoutes {
    static void register(final ShopServer server) {
    }
}
