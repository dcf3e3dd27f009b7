package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The paths of money: withdraw, bank, top-up, balance detail, partner. A user's balance is the
 * pvMoney of its account (accounts, by userId), its wallet the cniWalletBalance; each withdrawal and transfer leaves a balance record (the club's balance_records), and
 * a record of type 110 (commission) or 120 (daily earnings) carries its breakdown in details.
 */
class MoneyRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // A withdrawal to a bank card, checked against the user's security code and balance.
        server.route(HttpAPI.COMMISSION_TXDO, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            if (user.get("dealPassword").getAsString().isEmpty()) {
                return ShopServer.answer("400", "请先设置安全码", null);
            }
            if (!user.get("dealPassword").getAsString().equals(request.param("paypassword"))) {
                return ShopServer.answer("400", "安全码错误", null);
            }
            BigDecimal money = amount(request.param("applyMoney"));
            if (money == null || money.signum() <= 0) {
                return ShopServer.answer("400", "提现金额不对", null);
            }
            if (money.compareTo(money(store, user, "pvMoney")) > 0) {
                return ShopServer.answer("400", "余额不足", null);
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("userId", user.get("userId").getAsString());
            withdrawal.addProperty("applyMoney", money.toPlainString());
            withdrawal.addProperty("bankName", request.param("bankName"));
            withdrawal.addProperty("bankCard", request.param("bankCard"));
            store.getAsJsonArray("withdrawals").add(withdrawal);
            spend(store, user, money, 1, "提现");
            return ShopServer.answer("200", "提现申请已提交", null);
        });

        server.route(HttpAPI.GETBANK_LIST, request -> ShopServer.answer("200", "success", store.getAsJsonArray("banks").deepCopy()));

        // Moves money from the balance into the wallet (cniWalletBalance).
        server.route(HttpAPI.PVTRANSFER_TOWALLET, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            BigDecimal money = amount(request.param("money"));
            if (money == null || money.signum() <= 0) {
                return ShopServer.answer("400", "请输入正确的充值金额", null);
            }
            if (money.compareTo(money(store, user, "pvMoney")) > 0) {
                return ShopServer.answer("400", "余额不足", null);
            }
            account(store, user).addProperty("cniWalletBalance", money(store, user, "cniWalletBalance").add(money).toPlainString());
            spend(store, user, money, 2, "转账");
            return ShopServer.answer("200", "充值成功", null);
        });

        // The commission (type 110) records of the user on one day, item by item.
        server.route(HttpAPI.FIND_COMMISSIONBYUSERIDNEW, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            String day = request.param("date") == null ? "" : request.param("date").substring(0, Math.min(10, request.param("date").length()));
            JsonArray list = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("balance_records")) {
                JsonObject record = element.getAsJsonObject();
                if (mine(record, user) && record.get("m_type_id").getAsString().equals("110") && record.get("m_date").getAsString().startsWith(day)) {
                    for (JsonElement detail : record.getAsJsonArray("details")) {
                        JsonObject row = new JsonObject();
                        row.addProperty("typeName", detail.getAsJsonObject().get("type_name").getAsString());
                        row.addProperty("money", detail.getAsJsonObject().get("money").getAsString());
                        list.add(row);
                    }
                }
            }
            JsonObject db = new JsonObject();
            db.add("list", CatalogRoutes.pageAsked(list, request));
            JsonObject data = new JsonObject();
            data.add("db", db);
            return ShopServer.answer("200", "success", data);
        });

        // The items of one daily earnings (type 120) record, dated in milliseconds.
        server.route(HttpAPI.GET_VKDAYMONEYLIST, request -> {
            JsonObject user = server.user(request);
            JsonObject record = request.param("id") == null ? null : ShopServer.find(store.getAsJsonArray("balance_records"), "id", request.param("id"));
            if (user == null || record == null || !mine(record, user) || !record.has("details")) {
                return ShopServer.answer("404", "没有这条记录", null);
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : record.getAsJsonArray("details")) {
                JsonObject detail = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("pvdate", OrderRoutes.time(detail.get("date").getAsString()).getTime());
                row.addProperty("type_name", detail.get("type_name").getAsString());
                row.addProperty("pv_money", detail.get("money").getAsString());
                data.add(row);
            }
            return ShopServer.answer("200", "success", CatalogRoutes.pageAsked(data, request));
        });

        // The areas still to be opened that belong to a registered phone number.
        server.route(HttpAPI.QUERYCHANNEL_AREA, request -> {
            String mobile = request.param("mobile") == null ? "" : request.param("mobile").trim();
            if (server.userByPhone(mobile) == null) {
                return ShopServer.answer("404", "该手机号未注册", null);
            }
            JsonArray data = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("channel_areas")) {
                JsonObject area = element.getAsJsonObject();
                if (area.get("mobile").getAsString().equals(mobile) && !area.has("opened_by")) {
                    JsonObject row = area.deepCopy();
                    row.remove("mobile");
                    data.add(row);
                }
            }
            return ShopServer.answer("200", "success", data);
        });

        // Opens one of those areas for the user: the user's store becomes a partner (isIlilfe 1).
        server.route(HttpAPI.OPEN_CHANNEL, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            String mobile = request.param("agent_mobile") == null ? "" : request.param("agent_mobile").trim();
            for (JsonElement element : store.getAsJsonArray("channel_areas")) {
                JsonObject area = element.getAsJsonObject();
                if (area.get("mobile").getAsString().equals(mobile) && area.get("provincial").getAsString().equals(request.param("provincial"))
                        && area.get("municipal").getAsString().equals(request.param("municipal"))
                        && area.get("region").getAsString().equals(request.param("region"))) {
                    if (area.has("opened_by")) {
                        return ShopServer.answer("400", "该区域已开通", null);
                    }
                    area.addProperty("opened_by", user.get("userId").getAsString());
                    area.addProperty("address", request.param("address"));
                    JsonObject shop = CatalogRoutes.storeOf(store, user.get("userId").getAsString());
                    if (shop != null) {
                        shop.addProperty("isIlilfe", 1);
                    }
                    return ShopServer.answer("200", "开通成功", null);
                }
            }
            return ShopServer.answer("404", "没有这个区域", null);
        });
    }

    static boolean mine(JsonObject record, JsonObject user) {
        return record.get("userId").getAsString().equals(user.get("userId").getAsString());
    }

    private static JsonObject account(JsonObject store, JsonObject user) {
        return store.getAsJsonObject("accounts").getAsJsonObject(user.get("userId").getAsString());
    }

    /** A money field of the user's account; a user without an account has 0. */
    private static BigDecimal money(JsonObject store, JsonObject user, String key) {
        JsonObject account = account(store, user);
        return account != null && account.has(key) ? account.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Takes the money from the user's balance and records it as paid out now. */
    private static void spend(JsonObject store, JsonObject user, BigDecimal money, int type, String typeName) {
        account(store, user).addProperty("pvMoney", money(store, user, "pvMoney").subtract(money).toPlainString());
        JsonArray records = store.getAsJsonArray("balance_records");
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.addProperty("userId", user.get("userId").getAsString());
        record.addProperty("m_way", "out");
        record.addProperty("money", money.toPlainString());
        record.addProperty("type_name", typeName);
        record.addProperty("m_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        record.addProperty("m_type_id", type);
        records.add(record);
    }
}
