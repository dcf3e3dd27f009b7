package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The paths of the store's orders, customers and fans: a shopkeeper sees the orders and fans of
 * the store on their own profile (store_info.id), and the customers their invitations brought.
 */
class OrderRoutes {
    /** The order states the store's order tabs ask for, and the label each order shows. */
    private static final String[] STATE_LABELS = {"", "待支付", "待收货", "", "已完成", "已取消"};

    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // A page of the store's orders in one state (-1 all), created within the range if given.
        server.route(HttpAPI.STORE_ORDER, request -> {
            JsonObject user = server.user(request);
            if (!ownsStore(user, request.param("store_id"))) {
                return ShopServer.answer("403", "不是你的店铺", null);
            }
            Date from;
            Date to;
            try {
                from = time(request.param("start_time"));
                to = time(request.param("end_time"));
            } catch (IllegalArgumentException e) {
                return ShopServer.answer("400", e.getMessage(), null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("store_orders")) {
                JsonObject order = element.getAsJsonObject();
                Date created = time(order.get("created_at").getAsString());
                if (order.get("store_id").getAsString().equals(request.param("store_id"))
                        && ("-1".equals(request.param("state")) || order.get("state").getAsString().equals(request.param("state")))
                        && (from == null || !created.before(from)) && (to == null || !created.after(to))) {
                    found.add(order);
                }
            }
            JsonArray datas = new JsonArray();
            for (JsonObject order : CatalogRoutes.page(found, request)) {
                datas.add(shown(server, order));
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            data.addProperty("total", found.size());
            return ShopServer.answer("200", "success", data);
        });

        // A page of the store's fans, locked (the blacklist) or not.
        server.route(HttpAPI.FANS_LIST, request -> {
            JsonObject user = server.user(request);
            if (!ownsStore(user, request.param("store_id"))) {
                return ShopServer.answer("403", "不是你的店铺", null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("store_fans")) {
                JsonObject fan = element.getAsJsonObject();
                if (fan.get("store_id").getAsString().equals(request.param("store_id"))
                        && fan.get("is_lock").getAsString().equals(request.param("is_lock"))) {
                    found.add(fan);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject fan : CatalogRoutes.page(found, request)) {
                rows.add(fan.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("data", rows);
            data.addProperty("total", found.size());
            return ShopServer.answer("200", "success", data);
        });

        server.route(HttpAPI.FANS_USERINFO, request -> {
            JsonObject fan = fan(server, request);
            return fan == null ? ShopServer.answer("404", "粉丝不存在", null) : ShopServer.answer("200", "success", fan.deepCopy());
        });
        server.route(HttpAPI.FANS_SETREMARK, request -> {
            JsonObject fan = fan(server, request);
            if (fan == null) {
                return ShopServer.answer("404", "粉丝不存在", null);
            }
            fan.addProperty("remark", request.param("remark"));
            return ShopServer.answer("200", "备注成功", null);
        });
        server.route(HttpAPI.FANS_DESTORE, request -> {
            JsonObject fan = fan(server, request);
            if (fan == null) {
                return ShopServer.answer("404", "粉丝不存在", null);
            }
            store.getAsJsonArray("store_fans").remove(fan);
            return ShopServer.answer("200", "删除成功", null);
        });
        server.route(HttpAPI.FANS_LOCK, request -> lock(server, request, 1, "已加入黑名单"));
        server.route(HttpAPI.FANS_UNLOCK, request -> lock(server, request, 0, "已移除黑名单"));

        // The users that joined through the user's invitation in one month, and how many joined
        // in all.
        server.route(HttpAPI.GETVKCHIL_DRENUSER, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonArray children = new JsonArray();
            int all = 0;
            for (JsonElement element : store.getAsJsonArray("vk_children")) {
                JsonObject child = element.getAsJsonObject();
                if (child.get("inviter").getAsString().equals(user.get("userId").getAsString())) {
                    all++;
                    String joined = child.get("join_time").getAsString();
                    if (joined.startsWith(request.param("month") + "-")) {
                        JsonObject row = new JsonObject();
                        row.addProperty("store_name", child.get("store_name").getAsString());
                        row.addProperty("join_time", time(joined).getTime());
                        children.add(row);
                    }
                }
            }
            JsonObject vkUser = new JsonObject();
            vkUser.addProperty("vk_invite_num", all);
            JsonObject data = new JsonObject();
            data.add("childrenUserList", children);
            data.add("vkUser", vkUser);
            return ShopServer.answer("200", "success", data);
        });
    }

    private static boolean ownsStore(JsonObject user, String storeId) {
        return user != null && user.get("store_info").isJsonObject()
                && user.getAsJsonObject("store_info").get("id").getAsString().equals(storeId);
    }

    /** The fan with the request's id, in the store of the user whose token it carries, or null. */
    private static JsonObject fan(ShopServer server, ShopServer.Request request) {
        JsonObject user = server.user(request);
        JsonObject fan = request.param("id") == null ? null : ShopServer.find(server.store.getAsJsonArray("store_fans"), "id", request.param("id"));
        return fan != null && ownsStore(user, fan.get("store_id").getAsString()) ? fan : null;
    }

    private static JsonObject lock(ShopServer server, ShopServer.Request request, int lock, String message) {
        JsonObject fan = fan(server, request);
        if (fan == null) {
            return ShopServer.answer("404", "粉丝不存在", null);
        }
        fan.addProperty("is_lock", lock);
        return ShopServer.answer("200", message, null);
    }

    /**
     * The order as the store's order list reads it: the label of its state, the buyer as the
     * consignee, no shipping fee unless it has one, its goods priced from the catalogue, their
     * integral (jf) and BU summed.
     */
    private static JsonObject shown(ShopServer server, JsonObject order) {
        JsonObject item = order.deepCopy();
        BigDecimal integral = BigDecimal.ZERO;
        BigDecimal bu = BigDecimal.ZERO;
        JsonArray details = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("order_detail")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = ShopServer.find(server.store.getAsJsonArray("products"), "product_id", line.get("product_id").getAsString());
            BigDecimal quantity = line.get("buy_quantity").getAsBigDecimal();
            JsonObject detail = line.deepCopy();
            detail.addProperty("product_pic", CatalogRoutes.url(server, product.get("product_pic").getAsString()));
            detail.addProperty("product_name", product.get("product_name").getAsString());
            detail.addProperty("product_price", product.get("selling_price").getAsString());
            detail.addProperty("integral_price", money(product.get("jf").getAsString()));
            detail.addProperty("product_pv", product.get("pv").getAsString());
            details.add(detail);
            integral = integral.add(new BigDecimal(product.get("jf").getAsString()).multiply(quantity));
            bu = bu.add(new BigDecimal(product.get("bu").getAsString()).multiply(quantity));
        }
        item.add("order_detail", details);
        item.addProperty("state", STATE_LABELS[order.get("state").getAsInt()]);
        item.addProperty("consignee_name", order.get("jww_nickname").getAsString());
        if (!order.has("shiping_fee")) {
            item.addProperty("shiping_fee", "0.00");
        }
        item.addProperty("order_integral_amount", money(integral.toPlainString()));
        item.addProperty("order_bu_amount", bu.toPlainString());
        JsonObject shop = ShopServer.find(server.store.getAsJsonArray("stores"), "id", order.get("store_id").getAsString());
        JsonObject storeInfo = new JsonObject();
        storeInfo.addProperty("store_name", shop.get("store_name").getAsString());
        storeInfo.addProperty("store_headimg", shop.has("store_headimg") ? shop.get("store_headimg").getAsString() : "");
        item.add("store", storeInfo);
        return item;
    }

    private static String money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time given as "yyyy-MM-dd HH:mm", with or without seconds ("24:00" is the next day); null if none. */
    static Date time(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(text.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("时间格式不对: " + text);
        }
    }
}
