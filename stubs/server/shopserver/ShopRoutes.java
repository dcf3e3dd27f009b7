package shopserver;

/**
 * The paths of shopping: the 萌主 area, the new-member and flash-sale lists, popular goods, search.
 */
class ShopRoutes {
    static void register(final ShopServer server) {
    }
}
