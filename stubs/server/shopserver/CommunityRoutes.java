package shopserver;

/**
 * The paths of the community tab: discover, U.life and the live list.
 */
class CommunityRoutes {
    static void register(final ShopServer server) {
    }
}
