package shopserver;

/**
 * The paths of the home tab: today's picks, flash sales, category pages, tasks.
 */
class HomeRoutes {
    static void register(final ShopServer server) {
    }
}
