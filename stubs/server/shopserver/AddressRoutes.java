package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paths of delivery addresses and real-name certification. Addresses live in "addresses"
 * (member_id is the userId); area_id and city_id are the ids of the app's region data. The
 * real-name check compares name and ID number with "identities", which stands in for the public
 * identity register; failed checks are counted in "realname_failures", manual requests are kept
 * in "manual_certifications" and wait there for the back office (state ing_validate).
 */
class AddressRoutes {
    /** Failed real-name checks after which only the manual check is offered. */
    private static final int MAX_FAILURES = 3;

    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The user's addresses.
        server.route(HttpAPI.GET_ADDRESSLIST, MyRoutes.forUser(server, (user, request) -> {
            JsonArray data = new JsonArray();
            for (JsonElement address : store.getAsJsonArray("addresses")) {
                if (address.getAsJsonObject().get("member_id").getAsString().equals(userId(user))) {
                    data.add(address.deepCopy());
                }
            }
            return ShopServer.answer("200", "success", data);
        }));

        // A new address; the first one of a user is the default.
        server.route(HttpAPI.ADD_ADDRESS, MyRoutes.forUser(server, (user, request) -> {
            String invalid = invalid(request);
            if (invalid != null) {
                return ShopServer.answer("400", invalid, null);
            }
            JsonArray addresses = store.getAsJsonArray("addresses");
            int id = 0;
            boolean first = true;
            for (JsonElement element : addresses) {
                JsonObject address = element.getAsJsonObject();
                id = Math.max(id, address.get("id").getAsInt());
                first &= !address.get("member_id").getAsString().equals(userId(user));
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", id + 1);
            address.addProperty("member_id", userId(user));
            address.addProperty("tel_phone", "");
            address.addProperty("is_default", first ? "1" : "0");
            fill(address, request);
            addresses.add(address);
            JsonObject data = new JsonObject();
            data.addProperty("id", id + 1);
            return ShopServer.answer("200", "保存成功", data);
        }));

        server.route(HttpAPI.EDIT_ADDRESS, MyRoutes.forUser(server, (user, request) -> {
            JsonObject address = addressOf(store, user, request.param("id"));
            if (address == null) {
                return ShopServer.answer("404", "收货地址不存在", null);
            }
            String invalid = invalid(request);
            if (invalid != null) {
                return ShopServer.answer("400", invalid, null);
            }
            fill(address, request);
            return ShopServer.answer("200", "保存成功", new JsonObject());
        }));

        server.route(HttpAPI.DEL_ADDRESS, MyRoutes.forUser(server, (user, request) -> {
            JsonObject address = addressOf(store, user, request.param("id"));
            if (address == null) {
                return ShopServer.answer("404", "收货地址不存在", null);
            }
            store.getAsJsonArray("addresses").remove(address);
            return ShopServer.answer("200", "删除成功", null);
        }));

        // The one default address of the user.
        server.route(HttpAPI.SET_DEFAULTADDRESS, MyRoutes.forUser(server, (user, request) -> {
            JsonObject chosen = addressOf(store, user, request.param("id"));
            if (chosen == null) {
                return ShopServer.answer("404", "收货地址不存在", null);
            }
            for (JsonElement element : store.getAsJsonArray("addresses")) {
                JsonObject address = element.getAsJsonObject();
                if (address.get("member_id").getAsString().equals(userId(user))) {
                    address.addProperty("is_default", address == chosen ? "1" : "0");
                }
            }
            return ShopServer.answer("200", "设置成功", null);
        }));

        // The real-name check of name and ID number. The answer's data carries the message, and a
        // type when it did not pass: 4 the ID is another user's, 5 too many failures, 6 no match.
        server.route(HttpAPI.REALNAMEAUTHEN_TICATION, MyRoutes.forUser(server, (user, request) -> {
            String name = request.param("real_name");
            String idCard = request.param("id_card");
            if (name == null || name.isEmpty() || idCard == null || idCard.isEmpty()) {
                return ShopServer.answer("400", "请输入姓名和身份证号", null);
            }
            for (JsonElement element : store.getAsJsonArray("users")) {
                JsonObject other = element.getAsJsonObject();
                if (other != user && idCard.equalsIgnoreCase(other.get("idcard").getAsString())
                        && "card_validate".equals(other.get("realNameState").getAsString())) {
                    return ShopServer.answer("200", "success", result("此身份证已实名认证", 4));
                }
            }
            JsonObject failures = store.getAsJsonObject("realname_failures");
            int failed = failures.has(userId(user)) ? failures.get(userId(user)).getAsInt() : 0;
            if (failed >= MAX_FAILURES) {
                return ShopServer.answer("200", "success", result("你已多次审核失败", 5));
            }
            JsonElement registered = store.getAsJsonObject("identities").get(idCard.toUpperCase());
            if (registered == null || !registered.getAsString().equals(name)) {
                failures.addProperty(userId(user), failed + 1);
                return ShopServer.answer("200", "success", failed + 1 >= MAX_FAILURES
                        ? result("你已多次审核失败", 5) : result("姓名与身份证号不一致，可选择人工审核", 6));
            }
            user.addProperty("realName", name);
            user.addProperty("idcard", idCard.toUpperCase());
            user.addProperty("realNameState", "card_validate");
            return ShopServer.answer("200", "success", result("实名认证成功", 0));
        }));

        // One ID photo of a manual check; the key the app keeps is the photo's URL.
        server.route(HttpAPI.UPLOAD_AUTHPHOTO, MyRoutes.forUser(server, (user, request) -> {
            String image = request.files.get("photo");
            if (image == null) {
                return ShopServer.answer("400", "请选择图片", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("image", image);
            return ShopServer.answer("200", "上传成功", data);
        }));

        // A manual check with the three uploaded photos, left for the back office to review.
        server.route(HttpAPI.CHECK_REALNAME, MyRoutes.forUser(server, (user, request) -> {
            JsonObject manual = new JsonObject();
            manual.addProperty("userId", userId(user));
            for (String key : new String[]{"mobile", "real_name", "id_card", "card_front", "card_verso", "card_hand"}) {
                String value = request.param(key);
                if (value == null || value.isEmpty()
                        || key.startsWith("card_") && !value.startsWith(server.baseUrl() + "/files/uploads/")) {
                    return ShopServer.answer("400", "请完整填写认证信息", null);
                }
                manual.addProperty(key, value);
            }
            JsonArray all = store.getAsJsonArray("manual_certifications");
            manual.addProperty("id", all.size() + 1);
            all.add(manual);
            user.addProperty("realNameState", "ing_validate");
            JsonObject data = new JsonObject();
            data.addProperty("id", all.size());
            return ShopServer.answer("200", "提交成功", data);
        }));
    }

    private static String userId(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static JsonObject result(String message, int type) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        if (type != 0) {
            data.addProperty("type", type);
        }
        return data;
    }

    /** The user's address with this id, or null. */
    private static JsonObject addressOf(JsonObject store, JsonObject user, String id) {
        for (JsonElement element : store.getAsJsonArray("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("id").getAsString().equals(id) && address.get("member_id").getAsString().equals(userId(user))) {
                return address;
            }
        }
        return null;
    }

    /** What is wrong with the posted address, or null. */
    private static String invalid(ShopServer.Request request) {
        String name = request.param("name");
        String mobile = request.param("mobile");
        String address = request.param("address");
        if (name == null || name.isEmpty()) {
            return "请输入收货人姓名";
        }
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            return "请输入正确的手机号码";
        }
        if (positive(request.param("area_id")) == 0 || positive(request.param("city_id")) == 0) {
            return "请选择收货地区";
        }
        return address == null || address.isEmpty() ? "请输入详细地址" : null;
    }

    private static void fill(JsonObject address, ShopServer.Request request) {
        address.addProperty("true_name", request.param("name"));
        address.addProperty("mob_phone", request.param("mobile"));
        address.addProperty("area_id", positive(request.param("area_id")));
        address.addProperty("city_id", positive(request.param("city_id")));
        address.addProperty("area_info", request.param("area_info"));
        address.addProperty("address", request.param("address"));
    }

    /** The number, or 0 when it is none or not above 0. */
    private static int positive(String value) {
        try {
            return Math.max(0, Integer.parseInt(value));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
