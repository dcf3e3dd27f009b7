package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;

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

        final JsonObject store = server.store;
        // The balances of the user's accounts ("accounts" by userId; none means 0).
        server.route(HttpAPI.GET_ACCOUNTBALANCE, forUser(server, (user, request) -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"cniWalletBalance", "integralBalance", "buBalance", "voucherBalance"}) {
                data.addProperty(key, account(store, user, key));
            }
            return ShopServer.answer("200", "success", data);
        }));

        // The VK income: balance, money still to come and the total, each also as whole yuan and
        // under its old name.
        server.route(HttpAPI.GET_VKMONEY, forUser(server, (user, request) -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"pvMoney", "waitMoney", "moneyTotal"}) {
                String money = account(store, user, key);
                data.addProperty(key, money);
                data.addProperty(key + "_old", money);
                data.addProperty(key + "_int", String.valueOf(new BigDecimal(money).intValue()));
            }
            return ShopServer.answer("200", "success", data);
        }));

        // How many of the user's shop orders are in the state asked for ("mall_orders").
        server.route(HttpAPI.ORODER_LISTNUM, forUser(server, (user, request) -> {
            int count = 0;
            for (JsonElement order : store.getAsJsonArray("mall_orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("userId").getAsString().equals(userId(user)) && o.get("state").getAsString().equals(request.param("state"))) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("datas", String.valueOf(count));
            return ShopServer.answer("200", "success", data);
        }));

        // The inviter, once, by the inviter's phone number.
        server.route(HttpAPI.SET_INVITER, forUser(server, (user, request) -> {
            JsonObject inviter = server.userByPhone(request.param("mobile"));
            if (inviter == null || inviter == user) {
                return ShopServer.answer("400", "邀请人不存在", null);
            }
            if (!user.get("recommended").getAsString().isEmpty()) {
                return ShopServer.answer("400", "你已填写过邀请人", null);
            }
            user.addProperty("recommended", inviter.get("userName").getAsString());
            return ShopServer.answer("200", "提交成功", null);
        }));

        // Nickname, sex ("1" male, "0" female), birthday (milliseconds) and, when sent, the photo.
        server.route(HttpAPI.MODIFY_USERINFO, forUser(server, (user, request) -> {
            String nickName = request.param("nick_name");
            String sex = request.param("sex");
            String birthday = request.param("birthday");
            if (nickName == null || nickName.trim().isEmpty()) {
                return ShopServer.answer("400", "昵称不能为空", null);
            }
            if (!"0".equals(sex) && !"1".equals(sex)) {
                return ShopServer.answer("400", "性别不能为空", null);
            }
            if (birthday == null || !birthday.matches("-?\\d+")) {
                return ShopServer.answer("400", "出生日期错误", null);
            }
            user.addProperty("nickName", nickName);
            user.addProperty("sex", sex);
            user.addProperty("birthday", birthday);
            if (request.files.containsKey("avatar")) {
                user.addProperty("imgurl", request.files.get("avatar"));
            }
            return ShopServer.answer("200", "保存成功", null);
        }));

        // The stores the user follows ("follows": store ids by userId), from "stores".
        server.route(HttpAPI.FOOLOW_STORE, forUser(server, (user, request) -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : follows(store, user)) {
                JsonObject followed = ShopServer.find(store.getAsJsonArray("stores"), "id", id.getAsString());
                if (followed == null) {
                    continue;
                }
                JsonObject shown = new JsonObject();
                shown.addProperty("store_name", followed.get("store_name").getAsString());
                shown.addProperty("store_headimg", followed.has("store_headimg") ? followed.get("store_headimg").getAsString() : "");
                JsonObject item = new JsonObject();
                item.addProperty("store_id", id.getAsString());
                item.add("store", shown);
                data.add(item);
            }
            return ShopServer.answer("200", "success", data);
        }));

        server.route(HttpAPI.UNFOLLOW, forUser(server, (user, request) -> {
            JsonArray follows = follows(store, user);
            if (!follows.remove(new JsonPrimitive(String.valueOf(request.param("store_id"))))) {
                return ShopServer.answer("400", "未关注该店铺", null);
            }
            return ShopServer.answer("200", "取消成功", null);
        }));

        // WeChat binding: a bound user has the unionid of the WeChat account.
        server.route(HttpAPI.ISTHIRD_BINDING, forUser(server, (user, request) -> {
            if (!"wechat".equals(request.param("merchant"))) {
                return ShopServer.answer("400", "参数错误", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("isThirdBinding", user.get("unionid").getAsString().isEmpty() ? 0 : 1);
            return ShopServer.answer("200", "success", data);
        }));

        server.route(HttpAPI.DELTHIRD_BINDING, forUser(server, (user, request) -> {
            if (!"wechat".equals(request.param("merchant")) || user.get("unionid").getAsString().isEmpty()) {
                return ShopServer.answer("400", "未绑定微信", null);
            }
            user.addProperty("unionid", "");
            JsonObject data = new JsonObject();
            data.addProperty("result", "1");
            return ShopServer.answer("200", "解绑成功", data);
        }));

        // SMS codes for setting the login and the safety password, sent to the user's own number.
        server.route(HttpAPI.SENDSET_PWDSMSCODE, forUser(server, (user, request) -> sendCode(server, user, request)));
        server.route(HttpAPI.USERMODIFY_DEALPWDSMSCODE, forUser(server, (user, request) -> sendCode(server, user, request)));

        server.route(HttpAPI.MODIFY_PASSWORD, forUser(server, (user, request) ->
                setPassword(server, user, request, "password", "isPassword", 6, 16)));

        // The safety password (6 characters); a certified user also sends name and ID number.
        server.route(HttpAPI.MODIFY_DEALPASSWORD, forUser(server, (user, request) -> {
            if ("card_validate".equals(user.get("realNameState").getAsString())
                    && (!user.get("realName").getAsString().equals(request.param("real_name"))
                    || !user.get("idcard").getAsString().equalsIgnoreCase(String.valueOf(request.param("id_card"))))) {
                return ShopServer.answer("400", "实名信息不符", null);
            }
            return setPassword(server, user, request, "dealPassword", "isDealPWD", 6, 6);
        }));

        // Logout ends the token; the next login hands out a new one.
        server.route(HttpAPI.LOG_OUT, forUser(server, (user, request) -> {
            user.addProperty("token", "");
            return ShopServer.answer("200", "退出成功", null);
        }));

        // Cancellation deletes the account, confirmed by the code sent to its number.
        server.route(HttpAPI.CANCELLATION, forUser(server, (user, request) -> {
            if (!server.checkSmsCode(user.get("userName").getAsString(), request.param("sms_code"))) {
                return ShopServer.answer("400", "验证码错误", null);
            }
            store.getAsJsonArray("users").remove(user);
            return ShopServer.answer("200", "注销成功", null);
        }));
    }

    private static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** One balance of the user's accounts, "0" when there is none. */
    private static String account(JsonObject store, JsonObject user, String key) {
        JsonObject accounts = store.getAsJsonObject("accounts").getAsJsonObject(userId(user));
        return accounts != null && accounts.has(key) ? accounts.get(key).getAsString() : "0";
    }

    /** The ids of the stores that the user follows, kept in the store. */
    private static JsonArray follows(JsonObject store, JsonObject user) {
        JsonObject all = store.getAsJsonObject("follows");
        if (!all.has(userId(user))) {
            all.add(userId(user), new JsonArray());
        }
        return all.getAsJsonArray(userId(user));
    }

    /**
     * Sets the password kept under key when the SMS code is the one sent to the user's number and
     * the length fits; flag tells whether there was one, and so whether it is set or changed.
     */
    private static JsonObject setPassword(ShopServer server, JsonObject user, ShopServer.Request request,
                                          String key, String flag, int min, int max) {
        String password = request.param("password");
        if (!server.checkSmsCode(user.get("userName").getAsString(), request.param("sms_code"))) {
            return ShopServer.answer("400", "验证码错误", null);
        }
        if (password == null || password.length() < min || password.length() > max) {
            return ShopServer.answer("400", min == max ? "请输入" + min + "位安全密码" : "请输入" + min + "-" + max + "位密码", null);
        }
        boolean set = user.get(flag).getAsInt() == 0;
        user.addProperty(key, password);
        user.addProperty(flag, 1);
        return ShopServer.answer("200", set ? "设置成功" : "修改成功", null);
    }

    private static JsonObject sendCode(ShopServer server, JsonObject user, ShopServer.Request request) {
        String mobile = request.param("mobile");
        if (!user.get("userName").getAsString().equals(mobile)) {
            return ShopServer.answer("400", "手机号与账号不符", null);
        }
        server.sendSmsCode(mobile);
        return ShopServer.answer("200", "发送成功", null);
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
