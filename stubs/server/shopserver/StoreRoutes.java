package shopserver;

/**
 * The paths of the store hub: the shopkeeper's dashboard, my store, store information.
 */
class StoreRoutes {
    static void register(final ShopServer server) {
    }
}
