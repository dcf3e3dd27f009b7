package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonObject;

/**
 * The paths of the my tab and its settings: the user's profile, balances, sign-in, passwords,
 * WeChat binding, follows, report, cancellation and logout.
 */
class MyRoutes {
    static void register(final ShopServer server) {
        // The profile of the user whose token the app sends.
        server.route(HttpAPI.GET_USERINFO, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            return ShopServer.answer("200", "success", userData(user));
        });
    }

    /** The user as the app reads it: everything but the passwords. */
    static JsonObject userData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("dealPassword");
        return data;
    }
}
