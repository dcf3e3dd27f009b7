package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The paths of the club area and the open-store orders: a member's balance records and pending
 * entries by month, growth and grade, fans, and the member's own orders (vk_orders, by
 * order_type), which can be cancelled while unpaid (state 1 to 0) and received once shipped
 * (7 to 8).
 */
class ClubRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        server.route(HttpAPI.GETVK_BALANCEMONEYLIST, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            return ShopServer.answer("200", "success", CatalogRoutes.pageAsked(ofMonth(store, "balance_records", "m_date", user, request.param("month")), request));
        });

        server.route(HttpAPI.NEW_GETVKWAIT_MONEYLIST, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonObject data = new JsonObject();
            data.add("umUserList", CatalogRoutes.pageAsked(ofMonth(store, "wait_money", "pv_date", user, request.param("month")), request));
            return ShopServer.answer("200", "success", data);
        });

        server.route(HttpAPI.NEW_GROW_VALUE, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("growValue", user.has("growValue") ? user.get("growValue").getAsString() : "0");
            return ShopServer.answer("200", "success", data);
        });

        // The growth the member has (cpv) against what the next grade needs (npv); at the top
        // grade there is nothing more to reach.
        server.route(HttpAPI.GRADE_VALUE, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            int cpv = user.has("cpv") ? user.get("cpv").getAsInt() : 0;
            JsonObject grades = store.getAsJsonObject("grade_pv");
            String type = user.get("newMemberType").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("npv", grades.has(type) ? grades.get(type).getAsInt() : cpv);
            data.addProperty("cpv", cpv);
            return ShopServer.answer("200", "success", data);
        });

        server.route(HttpAPI.NEW_FANS_LIST, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("club_fans")) {
                if (MoneyRoutes.mine(element.getAsJsonObject(), user)) {
                    found.add(element.getAsJsonObject());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject fan : CatalogRoutes.page(found, request)) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", fan.get("userName").getAsString());
                row.addProperty("day", OrderRoutes.time(fan.get("day").getAsString()).getTime());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("umUserList", list);
            return ShopServer.answer("200", "success", data);
        });

        // A page of the user's orders of one order_type.
        server.route(HttpAPI.VK_OREDERLIST, request -> {
            JsonObject user = server.user(request);
            if (user == null || !user.get("userId").getAsString().equals(request.param("user_id"))) {
                return ShopServer.answer("401", "请先登录", null);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("vk_orders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("buyer_id").getAsString().equals(request.param("user_id"))
                        && order.get("order_type").getAsString().equals(request.param("order_type"))) {
                    found.add(order);
                }
            }
            JsonArray datas = new JsonArray();
            for (JsonObject order : CatalogRoutes.page(found, request)) {
                datas.add(shown(order));
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        server.route(HttpAPI.VK_ORDERDETAIL, request -> {
            JsonObject order = order(server, request, "order_id");
            if (order == null) {
                return ShopServer.answer("404", "订单不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("datas", shown(order));
            return ShopServer.answer("200", "success", data);
        });

        server.route(HttpAPI.CANCEL_ORDER, request -> {
            JsonObject order = order(server, request, "orderId");
            if (order == null || order.get("order_state").getAsInt() != 1) {
                return ShopServer.answer("400", "订单不能取消", null);
            }
            order.addProperty("cancel_reason", request.param("reason"));
            return change(order, 0, "取消成功");
        });

        server.route(HttpAPI.CONFIRM_RECEIPT, request -> {
            JsonObject order = order(server, request, "orderId");
            if (order == null || order.get("order_state").getAsInt() != 7) {
                return ShopServer.answer("400", "订单不能确认收货", null);
            }
            return change(order, 8, "收货成功");
        });
    }

    /** The user's entries of the store's list that are dated in the month ("yyyy-MM"), as the app reads them. */
    private static JsonArray ofMonth(JsonObject store, String list, String dateKey, JsonObject user, String month) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.getAsJsonArray(list)) {
            JsonObject entry = element.getAsJsonObject();
            if (MoneyRoutes.mine(entry, user) && entry.get(dateKey).getAsString().startsWith(month + "-")) {
                JsonObject row = entry.deepCopy();
                row.remove("userId");
                row.remove("details");
                found.add(row);
            }
        }
        return found;
    }

    /** The user's order whose id the request carries under the given name, or null. */
    private static JsonObject order(ShopServer server, ShopServer.Request request, String idName) {
        JsonObject user = server.user(request);
        String id = request.param(idName);
        JsonObject order = id == null ? null : ShopServer.find(server.store.getAsJsonArray("vk_orders"), "id", id);
        return user != null && order != null && order.get("buyer_id").getAsString().equals(user.get("userId").getAsString()) ? order : null;
    }

    private static JsonObject change(JsonObject order, int state, String message) {
        order.addProperty("order_state", state);
        order.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return ShopServer.answer("200", message, null);
    }

    /** The order as the app reads it: its express codes as a JSON text, "" before shipping. */
    private static JsonObject shown(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.addProperty("express", order.has("express") ? order.get("express").toString() : "");
        row.remove("order_type");
        return row;
    }
}
