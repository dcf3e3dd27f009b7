package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonObject;

/**
 * The paths of login: SMS and password login, WeChat login and binding, the share report, the
 * auth SDK's paths.
 */
class LoginRoutes {
    static void register(final ShopServer server) {
        // An SMS code for the number as the app sends it (area code and "-" before other than 86);
        // the login, binding and cancellation screens ask for one.
        server.route(HttpAPI.GET_LOGINSMSCDE, request -> {
            String mobile = request.param("mobile");
            if (mobile == null || mobile.isEmpty()) {
                return ShopServer.answer("400", "请输入手机号", null);
            }
            server.sendSmsCode(mobile);
            return ShopServer.answer("200", "发送成功", new JsonObject());
        });
    }
}
