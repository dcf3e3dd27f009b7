package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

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

        // The daily sign-in: once a day, then the user counts as signed.
        server.route(HttpAPI.SIGN_GETBU, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            if (user.get("isSigned").getAsInt() != 0) {
                return ShopServer.answer("400", "你已经签过到了", null);
            }
            user.addProperty("isSigned", 1);
            JsonObject data = new JsonObject();
            data.addProperty("sign", "1");
            return ShopServer.answer("200", "签到成功", data);
        });
    }

    /** Answers one path for the user whose token the request carries. */
    interface UserHandler {
        JsonElement handle(JsonObject user, ShopServer.Request request) throws IOException;
    }

    /** A handler that answers 401 without a logged-in user and hands the user on otherwise. */
    static ShopServer.Handler forUser(final ShopServer server, final UserHandler handler) {
        return request -> {
            JsonObject user = server.user(request);
            return user == null ? ShopServer.answer("401", "请先登录", null) : handler.handle(user, request);
        };
    }

    /** The user as the app reads it: everything but the passwords. */
    static JsonObject userData(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("dealPassword");
        return data;
    }
}
