package shopserver;

/**
 * The catalogue that several parts read: categories, goods, the stores' goods, news and the cart
 * count.
 */
class CatalogRoutes {
    static void register(final ShopServer server) {
    }
}
