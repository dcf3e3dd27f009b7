package shopserver;

/**
 * The paths of store goods and services: goods on sale, VK channel goods, discoveries and news.
 */
class GoodsRoutes {
    static void register(final ShopServer server) {
    }
}
