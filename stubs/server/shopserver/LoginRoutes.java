package shopserver;

/**
 * The paths of login: SMS and password login, WeChat login and binding, the share report, the auth SDK's paths.
 */
class LoginRoutes {
    static void register(final ShopServer server) {
    }
}
