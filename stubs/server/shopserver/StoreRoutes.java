package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the store hub: the shopkeeper's dashboard (store info, order and task statistics,
 * the top-3 rankings, the partner entry), the store information and its pictures. A store is an
 * entry of "stores"; its profile (name, owner, phone, pictures) is its owner's store_info, which
 * GET_USERINFO shows; its orders, fans and comments are in "store_orders", "store_fans" and
 * "store_comments".
 */
class StoreRoutes {
    /** The store_info member that each IMAGE_UPLOAD type sets: 1 avatar, 2 banner, 3/4 ID card. */
    private static final String[] PICTURES = {"store_headimg", "store_pic", "store_card_img1", "store_card_img2"};

    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The store as its dashboard shows it: counters, states, channel and area.
        server.route(HttpAPI.INFO_SHOW, request -> {
            JsonObject shop = ShopServer.find(store.getAsJsonArray("stores"), "id", String.valueOf(request.param("id")));
            if (shop == null) {
                return ShopServer.answer("404", "店铺不存在", null);
            }
            String id = shop.get("id").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("fans_number", of(store, "store_fans", id).size());
            data.addProperty("goods_number", shop.getAsJsonArray("goods").size());
            data.addProperty("discovery_number", published(store, shop, 1));
            data.addProperty("news_number", published(store, shop, 2));
            data.add("is_vk_auth", shop.get("is_vk_auth"));
            // 1 when the owner has filled in the store information, 0 until then
            JsonObject info = info(server, shop);
            boolean complete = true;
            for (String key : new String[]{"store_name", "store_realname", "store_phone", "store_card"}) {
                complete &= !info.get(key).getAsString().isEmpty();
            }
            data.addProperty("store_status", complete ? 1 : 0);
            data.add("open_status", shop.get("open_status"));
            data.add("channel", shop.get("channel"));
            data.add("ilife_area", shop.get("ilife_area"));
            return ShopServer.answer("200", "success", data);
        });

        // The owner's store information, as the edit screen sends it.
        server.route(HttpAPI.INFO_EDIT, request -> {
            JsonObject shop = ownStore(server, request, request.param("id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            JsonObject info = info(server, shop);
            for (String key : new String[]{"store_name", "store_realname", "store_card", "store_wx", "store_phone"}) {
                info.addProperty(key, request.param(key) == null ? "" : request.param(key));
            }
            shop.add("store_name", info.get("store_name"));
            return ShopServer.answer("200", "修改成功", new JsonObject());
        });

        // A picture of the owner's store: the uploaded file, served back by URL, goes into the
        // store information under its type.
        server.route(HttpAPI.IMAGE_UPLOAD, request -> {
            JsonObject shop = ownStore(server, request, request.param("id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            String url = request.files.get("file");
            if (url == null) {
                return ShopServer.answer("400", "请选择图片", null);
            }
            int type = CatalogRoutes.number(request.param("type"));
            if (type < 1 || type > PICTURES.length) {
                return ShopServer.answer("400", "图片类型错误", null);
            }
            info(server, shop).addProperty(PICTURES[type - 1], url);
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            return ShopServer.answer("200", "上传成功", data);
        });

        // This month's paid orders and their sales, today's, and the month's task pv against its
        // target.
        server.route(HttpAPI.GET_STORESTATE, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            String today = LocalDate.now().toString();
            String month = today.substring(0, 7);
            int orders = 0;
            int todayOrders = 0;
            double amount = 0;
            double pv = 0;
            for (JsonObject order : paidOrders(store, shop)) {
                String created = order.get("created_at").getAsString();
                if (created.startsWith(month)) {
                    orders++;
                    amount += order.get("order_price_amount").getAsDouble();
                    pv += order.get("order_pv_amount").getAsDouble();
                }
                if (created.startsWith(today)) {
                    todayOrders++;
                }
            }
            JsonObject taskpv = new JsonObject();
            taskpv.add("pv", shop.get("task_pv"));
            taskpv.addProperty("pv_amount", String.format("%.0f", pv));
            taskpv.addProperty("status", pv >= shop.get("task_pv").getAsDouble() ? "yes" : "no");
            JsonObject data = new JsonObject();
            data.addProperty("order_amount", String.format("%.2f", amount));
            data.addProperty("orders", String.valueOf(orders));
            data.addProperty("todayorders", String.valueOf(todayOrders));
            data.add("taskpv", taskpv);
            return ShopServer.answer("200", "success", data);
        });

        // How many of the store's orders are in a state (1 to pay, 2 to receive, 4 completed, 5
        // cancelled, as the order tabs ask).
        server.route(HttpAPI.STORE_ORDERNUM, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            int count = 0;
            for (JsonObject order : of(store, "store_orders", shop.get("id").getAsString())) {
                if (order.get("state").getAsString().equals(request.param("state"))) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("datas", String.valueOf(count));
            return ShopServer.answer("200", "success", data);
        });

        // Whether the user's store may see the partner entry, and whether it is a partner.
        server.route(HttpAPI.ISVALIDI_LIFE, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonObject shop = CatalogRoutes.storeOf(store, user.get("userId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("isValidIlife", shop == null ? 0 : shop.get("isValidIlife").getAsInt());
            data.addProperty("isIlilfe", shop == null ? 0 : shop.get("isIlilfe").getAsInt());
            return ShopServer.answer("200", "success", data);
        });

        // The fans who bought most (paid orders) and the goods sold most (quantities).
        server.route(HttpAPI.FANS_BUYTOP3, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : paidOrders(store, shop)) {
                counts.merge(order.get("jww_nickname").getAsString(), 1, Integer::sum);
            }
            return ShopServer.answer("200", "success", top3(counts, "jww_nickname"));
        });
        server.route(HttpAPI.BUY_GOODSTOP3, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : paidOrders(store, shop)) {
                for (JsonElement item : order.getAsJsonArray("order_detail")) {
                    JsonObject product = ShopServer.find(store.getAsJsonArray("products"), "product_id",
                            item.getAsJsonObject().get("product_id").getAsString());
                    counts.merge(product.get("product_name").getAsString(), item.getAsJsonObject().get("buy_quantity").getAsInt(), Integer::sum);
                }
            }
            return ShopServer.answer("200", "success", top3(counts, "product_name"));
        });

        rankings(server, HttpAPI.COMMENT_TOP3, HttpAPI.COMMENT_TOP3BYTEPE, "store_comments", "title");
        rankings(server, HttpAPI.BROWE_TOP3, HttpAPI.BROW_SETOP3BYTYPE, "store_browses", "product_name");
    }

    /**
     * The rankings of a list of the store's comments or browses: the fans with most entries, and
     * the discoveries (1), news (2) or goods (3) with most entries (the goods' names under
     * goodsMember, as the screen of the list reads them).
     */
    private static void rankings(final ShopServer server, String fansPath, String byTypePath, final String list,
                                 final String goodsMember) {
        final JsonObject store = server.store;
        server.route(fansPath, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject entry : of(store, list, shop.get("id").getAsString())) {
                counts.merge(entry.get("jww_nickname").getAsString(), 1, Integer::sum);
            }
            return ShopServer.answer("200", "success", top3(counts, "jww_nickname"));
        });
        server.route(byTypePath, request -> {
            JsonObject shop = ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            int type = CatalogRoutes.number(request.param("type"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject entry : of(store, list, shop.get("id").getAsString())) {
                if (entry.get("type").getAsInt() == type) {
                    String target = entry.get("target_id").getAsString();
                    JsonObject found = type == 3
                            ? ShopServer.find(store.getAsJsonArray("products"), "product_id", target)
                            : ShopServer.find(store.getAsJsonArray("news"), "id", target);
                    counts.merge(found.get(type == 3 ? "product_name" : "title").getAsString(), 1, Integer::sum);
                }
            }
            return ShopServer.answer("200", "success", top3(counts, type == 3 ? goodsMember : "title"));
        });
    }

    /** The store of this id if the request's user owns it, else null. */
    static JsonObject ownStore(ShopServer server, ShopServer.Request request, String id) {
        JsonObject user = server.user(request);
        JsonObject shop = ShopServer.find(server.store.getAsJsonArray("stores"), "id", String.valueOf(id));
        return user == null || shop == null || !shop.get("user_id").equals(user.get("userId")) ? null : shop;
    }

    /** The store information of the store's owner (store_info in "users"). */
    private static JsonObject info(ShopServer server, JsonObject shop) {
        return ShopServer.find(server.store.getAsJsonArray("users"), "userId", shop.get("user_id").getAsString())
                .getAsJsonObject("store_info");
    }

    /** The entries of a list of the data that belong to the store. */
    private static List<JsonObject> of(JsonObject store, String list, String storeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The store's orders but those still to pay (state 1). */
    private static List<JsonObject> paidOrders(JsonObject store, JsonObject shop) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : of(store, "store_orders", shop.get("id").getAsString())) {
            if (!order.get("state").getAsString().equals("1")) {
                paid.add(order);
            }
        }
        return paid;
    }

    /** How many articles of the type the store has published. */
    private static int published(JsonObject store, JsonObject shop, int type) {
        int count = 0;
        for (JsonElement element : store.getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            if (news.get("type").getAsInt() == type && CatalogRoutes.published(shop, news)) {
                count++;
            }
        }
        return count;
    }

    /** The three names with the highest counts, the first counted first among equals. */
    private static JsonArray top3(Map<String, Integer> counts, String member) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries.subList(0, Math.min(3, entries.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty(member, entry.getKey());
            item.addProperty("count", entry.getValue());
            data.add(item);
        }
        return data;
    }
}
