package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltalix.android.jinwowondk.JNIOnlineTime;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * The paths of login: SMS and password login, WeChat login and binding, the share report, the
 * online-time registration (/aaa/authentication/*) and the auth SDK's usage heartbeat.
 * A login finds the user by the number as the app sends it (area code and "-" before other than
 * 86) or makes a new one from "new_user", and hands out the user's token.
 */
class LoginRoutes {
    private static final SecureRandom random = new SecureRandom();
    /** How long a login's tokenN lasts, in seconds. */
    private static final int EXPIRES = 7 * 24 * 3600;
    private static final String ONLINE = "https://auth.vendor.example:81/aaa/authentication";

    static void register(final ShopServer server) {
        final JsonObject store = server.store;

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

        // Login with the SMS code last sent to the number; a new number registers.
        server.route(HttpAPI.GET_LOGINBYSMSCODE, request -> {
            String mobile = request.param("mobile");
            if (!server.checkSmsCode(mobile, request.param("sms_code"))) {
                return ShopServer.answer("400", "验证码错误", null);
            }
            return loggedIn(findOrAdd(server, mobile));
        });

        // Login with the password of a registered number.
        server.route(HttpAPI.LOGIN_BYSMSCODE, request -> {
            JsonObject user = server.userByPhone(request.param("mobile"));
            if (user == null) {
                return ShopServer.answer("400", "该手机号未注册", null);
            }
            String password = user.get("password").getAsString();
            if (password.isEmpty() || !password.equals(request.param("password"))) {
                return ShopServer.answer("400", "密码错误", null);
            }
            return loggedIn(user);
        });

        // The WeChat user of a one-time sign-in code of the WeChat app ("<account>_<n>_<time>").
        server.route(HttpAPI.GETUSER_INFOBYCODE, request -> {
            String code = request.param("code");
            if (code == null || !code.matches("\\w+_\\d+_[0-9a-f]+")) {
                return ShopServer.answer("40029", "无效的code", null);
            }
            JsonArray used = array(store, "wechat_codes");
            for (JsonElement done : used) {
                if (done.getAsString().equals(code)) {
                    return ShopServer.answer("40163", "code已被使用", null);
                }
            }
            used.add(code);
            JsonObject data = new JsonObject();
            data.addProperty("unionid", code.substring(0, code.indexOf('_')));
            return ShopServer.answer("200", "success", data);
        });

        // Login of the user a WeChat account is bound to; "1003" asks the app to bind a phone.
        server.route(HttpAPI.THIRD_LOGIN, request -> {
            String thirdId = request.param("third_id");
            if (!"wechat".equals(request.param("merchant")) || thirdId == null || thirdId.isEmpty()) {
                return ShopServer.answer("400", "参数错误", null);
            }
            JsonObject user = ShopServer.find(store.getAsJsonArray("users"), "unionid", thirdId);
            return user == null ? ShopServer.answer("1003", "请绑定手机号", null) : loggedIn(user);
        });

        // A new WeChat account binds a number (checked by SMS code), which registers if new.
        server.route(HttpAPI.THIRD_BIND, request -> {
            String thirdId = request.param("third_id");
            String mobile = request.param("mobile");
            if (!"wechat".equals(request.param("merchant")) || thirdId == null || thirdId.isEmpty()) {
                return ShopServer.answer("400", "参数错误", null);
            }
            if (!server.checkSmsCode(mobile, request.param("msgCode"))) {
                return ShopServer.answer("400", "验证码错误", null);
            }
            if (ShopServer.find(store.getAsJsonArray("users"), "unionid", thirdId) != null) {
                return ShopServer.answer("400", "该微信已绑定其他账号", null);
            }
            JsonObject user = findOrAdd(server, mobile);
            if (!user.get("unionid").getAsString().isEmpty()) {
                return ShopServer.answer("400", "该手机号已绑定其他微信", null);
            }
            user.addProperty("unionid", thirdId);
            return loggedIn(user);
        });

        // The logged-in user binds a WeChat account.
        server.route(HttpAPI.THIRD_BINDBYTOKEN, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            String thirdId = request.param("third_id");
            if (!"wechat".equals(request.param("merchant")) || thirdId == null || thirdId.isEmpty()) {
                return ShopServer.answer("400", "参数错误", null);
            }
            JsonObject owner = ShopServer.find(store.getAsJsonArray("users"), "unionid", thirdId);
            if (owner != null && owner != user) {
                return ShopServer.answer("400", "该微信已绑定其他账号", null);
            }
            user.addProperty("unionid", thirdId);
            return ShopServer.answer("200", "绑定成功", new JsonObject());
        });

        // A share of goods (3), a service (2) or a discovery (1) by a user whose online time is
        // registered (the secretStr of the registration); the first share of each target earns BU.
        server.route(HttpAPI.PUSHSHARE_DATA, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonObject elements = online(store, "elements").getAsJsonObject(user.get("userId").getAsString());
            if (elements == null || !elements.get("secretStr").getAsString().equals(request.param("secretStr"))) {
                return ShopServer.answer("403", "在线时长未注册", null);
            }
            String type = request.param("type");
            String target = request.param("target_id");
            if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type) || target == null || target.isEmpty()) {
                return ShopServer.answer("400", "参数错误", null);
            }
            JsonArray shares = array(store, "shares");
            int bu = user.get("isVuser").getAsInt() > 0 ? 10 : 5;
            for (JsonElement share : shares) {
                JsonObject done = share.getAsJsonObject();
                if (done.get("userId").equals(user.get("userId")) && done.get("type").getAsString().equals(type)
                        && done.get("target_id").getAsString().equals(target)) {
                    bu = 0;
                }
            }
            JsonObject share = new JsonObject();
            share.add("userId", user.get("userId"));
            share.addProperty("type", type);
            share.addProperty("target_id", target);
            share.addProperty("store_id", request.param("store_id"));
            share.addProperty("bu", bu);
            share.addProperty("time", now());
            shares.add(share);
            JsonObject data = new JsonObject();
            data.addProperty("bu", bu);
            return ShopServer.answer("200", "分享成功", data);
        });

        // Online-time step one: a rand for the logged-in user's device, kept until confirmed.
        server.route(ONLINE + "/rand", request -> {
            JsonObject user = server.user(request);
            String imei = request.param("imei");
            if (user == null || !user.get("userId").getAsString().equals(request.param("userId"))) {
                return ShopServer.answer("00401", "请先登录", null);
            }
            if (imei == null || imei.isEmpty()) {
                return ShopServer.answer("00400", "imei missing", null);
            }
            String rand = hex(32);
            JsonObject issued = new JsonObject();
            issued.addProperty("rand", rand);
            issued.addProperty("confirmed", false);
            rands(store, request).add(issued);
            JsonObject data = new JsonObject();
            data.addProperty("rand", rand);
            data.addProperty("expire", 7200);
            return ShopServer.answer("00000", "success", data);
        });

        // Step two: the device has its rands.
        server.route(ONLINE + "/rand/confirmation", request -> {
            JsonArray rands = rands(store, request);
            if (rands.size() == 0) {
                return ShopServer.answer("00404", "no rand", null);
            }
            for (JsonElement issued : rands) {
                issued.getAsJsonObject().addProperty("confirmed", true);
            }
            return ShopServer.answer("00000", "success", null);
        });

        // Step three: GET checks the user's three elements (00404 none, 00001 others, 00000 these),
        // PUT updates them; POST .../user adds them. Each needs the secretStr made with a
        // confirmed rand.
        server.route(ONLINE + "/user/threeElements", request -> {
            if (!keyFits(store, request)) {
                return ShopServer.answer("00403", "secretStr invalid", null);
            }
            JsonObject known = online(store, "elements").getAsJsonObject(request.param("userId"));
            if ("PUT".equals(request.method)) {
                return saveElements(store, request);
            }
            if (known == null) {
                return ShopServer.answer("00404", "not found", null);
            }
            boolean same = known.get("imsi").getAsString().equals(request.param("imsi"))
                    && known.get("imei").getAsString().equals(request.param("imei"))
                    && known.get("msisdn").getAsString().equals(request.param("msisdn"));
            if (same) {
                known.addProperty("secretStr", request.param("secretStr"));
            }
            return ShopServer.answer(same ? "00000" : "00001", same ? "success" : "changed", null);
        });
        server.route(ONLINE + "/user", request ->
                keyFits(store, request) ? saveElements(store, request) : ShopServer.answer("00403", "secretStr invalid", null));

        // The auth SDK's usage heartbeat (AuthorityService.onlineHeart) of a logged-in user,
        // signed with the shared secret.
        server.route("/onlinHeart", request -> {
            JsonObject body = request.json();
            String tokenL = body.has("tokenL") ? body.get("tokenL").getAsString() : "";
            JsonObject user = tokenL.isEmpty() ? null : ShopServer.find(store.getAsJsonArray("users"), "token", tokenL);
            if (user == null) {
                return ShopServer.answer("00401", "请先登录", null);
            }
            Map<String, String> signed = new TreeMap<>();
            for (String key : new String[]{"media", "appName", "moduleID", "heartDateTime", "tokenN"}) {
                signed.put(key, body.has(key) ? body.get(key).getAsString() : "");
            }
            StringBuilder joined = new StringBuilder();
            for (Map.Entry<String, String> entry : signed.entrySet()) {
                joined.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            if (!md5(joined.append("secret=SIGN_SECRET_PLACEHOLDER").toString()).equals(body.get("sign").getAsString())) {
                return ShopServer.answer("00403", "sign invalid", null);
            }
            JsonObject heartbeat = new JsonObject();
            heartbeat.add("userId", user.get("userId"));
            heartbeat.add("moduleID", body.get("moduleID"));
            heartbeat.add("heartDateTime", body.get("heartDateTime"));
            heartbeat.add("appVersion", body.get("appVersion"));
            array(store, "heartbeats").add(heartbeat);
            return ShopServer.answer("00000", "success", null);
        });
    }

    /** The login answer: the user as the app reads it, with the auth SDK's tokenN and its term. */
    private static JsonObject loggedIn(JsonObject user) {
        if (!user.has("token") || user.get("token").getAsString().isEmpty()) {
            user.addProperty("token", "token-" + hex(8));
        }
        JsonObject data = MyRoutes.userData(user);
        data.addProperty("tokenN", "N" + hex(8));
        data.addProperty("expires", EXPIRES);
        data.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + EXPIRES * 1000L)));
        return ShopServer.answer("200", "登录成功", data);
    }

    /** The user with this number, or a new one made from the store's "new_user". */
    private static JsonObject findOrAdd(ShopServer server, String mobile) {
        JsonObject user = server.userByPhone(mobile);
        if (user != null) {
            return user;
        }
        JsonArray users = server.store.getAsJsonArray("users");
        int id = 1000;
        for (JsonElement known : users) {
            id = Math.max(id, known.getAsJsonObject().get("userId").getAsInt());
        }
        user = server.store.getAsJsonObject("new_user").deepCopy();
        user.addProperty("userId", String.valueOf(id + 1));
        user.addProperty("userName", mobile);
        user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.addProperty("member_Code", "M" + (id + 1));
        user.addProperty("registerTime", now());
        users.add(user);
        return user;
    }

    private static JsonObject saveElements(JsonObject store, ShopServer.Request request) {
        JsonObject elements = new JsonObject();
        for (String key : new String[]{"imsi", "imei", "msisdn", "secretStr"}) {
            elements.addProperty(key, request.param(key));
        }
        online(store, "elements").add(request.param("userId"), elements);
        return ShopServer.answer("00000", "success", null);
    }

    /** Whether the request's secretStr was made from its elements with a confirmed rand of its device. */
    private static boolean keyFits(JsonObject store, ShopServer.Request request) {
        for (JsonElement issued : rands(store, request)) {
            JsonObject rand = issued.getAsJsonObject();
            String secret = JNIOnlineTime.getSercet(request.param("imsi"), "15", request.param("imei"), "15",
                    request.param("msisdn"), "13", rand.get("rand").getAsString(), "64");
            if (rand.get("confirmed").getAsBoolean() && Base64.getUrlEncoder()
                    .encodeToString(secret.getBytes(StandardCharsets.UTF_8)).equals(request.param("secretStr"))) {
                return true;
            }
        }
        return false;
    }

    /** The rands handed out to the request's user and device. */
    private static JsonArray rands(JsonObject store, ShopServer.Request request) {
        JsonObject rands = online(store, "rands");
        String key = request.param("userId") + "|" + request.param("imei");
        if (!rands.has(key)) {
            rands.add(key, new JsonArray());
        }
        return rands.getAsJsonArray(key);
    }

    /** A part of the store's "online" object, the online-time registration. */
    private static JsonObject online(JsonObject store, String part) {
        if (!store.has("online")) {
            store.add("online", new JsonObject());
        }
        JsonObject online = store.getAsJsonObject("online");
        if (!online.has(part)) {
            online.add(part, new JsonObject());
        }
        return online.getAsJsonObject(part);
    }

    private static JsonArray array(JsonObject store, String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
