package shopserver;

/**
 * The paths of money: withdraw, bank, top-up, balance detail, partner.
 */
class MoneyRoutes {
    static void register(final ShopServer server) {
    }
}
