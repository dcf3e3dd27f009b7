package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The paths of the home tab: today's picks (channels, ads, top pages), the flash-sale time slots
 * and their goods, the goods of a category, and the user's task progress.
 */
class HomeRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // Today's picks: the channel icons, the ad blocks and the top pages; pictures as URLs of
        // this server.
        server.route(HttpAPI.SHOP_INDEX, request -> {
            JsonObject home = store.getAsJsonObject("home");
            JsonArray pingdao = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("pingdao")) {
                JsonObject channel = element.getAsJsonObject().deepCopy();
                channel.addProperty("icon", CatalogRoutes.url(server, channel.get("icon").getAsString()));
                pingdao.add(channel);
            }
            JsonArray newad = new JsonArray();
            for (JsonElement element : home.getAsJsonArray("newad")) {
                JsonObject block = element.getAsJsonObject().deepCopy();
                for (JsonElement ad : block.getAsJsonArray("info")) {
                    ad.getAsJsonObject().addProperty("img", CatalogRoutes.url(server, ad.getAsJsonObject().get("img").getAsString()));
                }
                newad.add(block);
            }
            JsonObject data = new JsonObject();
            data.add("pingdao", pingdao);
            data.add("newad", newad);
            data.add("pages", home.get("pages").deepCopy());
            return ShopServer.answer("200", "success", data);
        });

        // The flash-sale slots around now: yesterday's last, today's (1 over, 2 running, 3 to
        // come) and tomorrow's first, each with its start and end in epoch seconds.
        server.route(HttpAPI.TIME_TIMESLOT, request -> {
            JsonArray slots = store.getAsJsonObject("seckill").getAsJsonArray("slots");
            ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
            LocalDate today = now.toLocalDate();
            JsonArray data = new JsonArray();
            data.add(slot(slots.get(slots.size() - 1).getAsJsonObject(), "yesterday", today.minusDays(1), 1));
            for (JsonElement element : slots) {
                JsonObject slot = element.getAsJsonObject();
                int state = now.getHour() >= slot.get("end").getAsInt() ? 1 : now.getHour() >= slot.get("start").getAsInt() ? 2 : 3;
                data.add(slot(slot, "today", today, state));
            }
            data.add(slot(slots.get(0).getAsJsonObject(), "tomorrow", today.plusDays(1), 3));
            return ShopServer.answer("200", "success", data);
        });

        // The goods of a slot (the same slot has the same goods every day), paged.
        server.route(HttpAPI.TIME_GOOSLIST, request -> {
            String day = String.valueOf(request.param("day"));
            String value = request.param("value");
            JsonObject seckill = store.getAsJsonObject("seckill");
            if (!day.matches("yesterday|today|tomorrow") || ShopServer.find(seckill.getAsJsonArray("slots"), "value", value) == null) {
                return ShopServer.answer("404", "没有这个抢购时间段", null);
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : seckill.getAsJsonArray("goods")) {
                if (element.getAsJsonObject().get("value").getAsString().equals(value)) {
                    goods.add(element.getAsJsonObject());
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject offer : CatalogRoutes.page(goods, request)) {
                JsonObject product = ShopServer.find(store.getAsJsonArray("products"), "product_id", offer.get("product_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("goods_id", product.get("product_id"));
                item.add("goods_name", product.get("product_name"));
                item.add("product_note", product.get("product_note"));
                for (String key : new String[]{"goods_promotion_pv", "goods_promotion_price", "goods_promotion_integral"}) {
                    item.add(key, offer.get(key));
                }
                item.addProperty("goods_inventory", offer.get("goods_inventory").getAsString());
                item.addProperty("goods_sales", offer.get("goods_sales").getAsString());
                item.addProperty("product_pic", CatalogRoutes.url(server, product.get("product_pic").getAsString()));
                item.add("link", product.get("link_url"));
                item.add("product_market_price", product.get("market_price"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ShopServer.answer("200", "success", data);
        });

        // The goods of a category and those under it, by name; sortby 1 as listed, 2/3 price high
        // or low first, 4/5 sales low or high first.
        server.route(HttpAPI.CATE_GOODS, request -> {
            String name = request.param("product_name");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (CatalogRoutes.inCategory(store, product, CatalogRoutes.number(request.param("category_id")))
                        && (name == null || product.get("product_name").getAsString().contains(name))) {
                    goods.add(product);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(product -> product.get("selling_price").getAsDouble());
            Comparator<JsonObject> bySales = Comparator.comparingInt(product -> product.get("sales").getAsInt());
            int sortby = CatalogRoutes.number(request.param("sortby"));
            if (sortby >= 2 && sortby <= 5) {
                goods.sort(sortby == 2 ? byPrice.reversed() : sortby == 3 ? byPrice : sortby == 4 ? bySales : bySales.reversed());
            }
            JsonArray datas = new JsonArray();
            for (JsonObject product : CatalogRoutes.page(goods, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", product.get("product_id").getAsInt());
                item.add("product_name", product.get("product_name"));
                item.add("product_pv", product.get("pv"));
                item.addProperty("product_pic", CatalogRoutes.url(server, product.get("product_pic").getAsString()));
                item.add("link_url", product.get("link_url"));
                item.add("pricelist", CatalogRoutes.priceList(product));
                datas.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // The user's progress in the daily tasks against their aims; a shopkeeper's own store
        // (store_id) adds the shopkeeper tasks, among them having put two goods or articles up.
        server.route(HttpAPI.TASK_INFO, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            JsonObject tasks = store.getAsJsonObject("tasks");
            JsonObject progress = tasks.getAsJsonObject("progress").getAsJsonObject(user.get("userId").getAsString());
            if (progress == null) {
                progress = new JsonObject();
            }
            boolean shopkeeper = user.get("isVuser").getAsInt() > 0;
            JsonObject share = tasks.getAsJsonObject("share");
            int shares = count(progress, "shares");
            int aim = share.get("aim").getAsInt();
            JsonObject shareNum = new JsonObject();
            shareNum.addProperty("current", shares);
            shareNum.addProperty("aim", aim);
            shareNum.addProperty("targetTimes", String.valueOf(aim));
            shareNum.add("bu", share.get(shopkeeper ? "bu_vuser" : "bu"));
            JsonObject online = tasks.getAsJsonObject("online");
            int minutes = online.get("minutes").getAsInt();
            JsonObject normal = new JsonObject();
            normal.addProperty("storesendtext", shares >= aim ? "今日分享任务已完成" : "今日已分享" + shares + "次，再分享" + (aim - shares) + "次即可完成");
            normal.add("shareNum", shareNum);
            normal.addProperty("appOlineDateNum", count(progress, "app_minutes") >= minutes ? 1 : 0);
            normal.addProperty("liveOlineDateNum", count(progress, "live_minutes") >= minutes ? 1 : 0);
            normal.addProperty("appOlineTimes", String.valueOf(count(progress, "app_minutes")));
            normal.addProperty("liveOlineTimes", String.valueOf(count(progress, "live_minutes")));
            normal.addProperty("targetOlineTimes", minutes);
            normal.add("targetOlineTimesBu", online.get(shopkeeper ? "bu_vuser" : "bu"));
            JsonObject data = new JsonObject();
            data.add("normalData", normal);
            JsonObject shop = ShopServer.find(store.getAsJsonArray("stores"), "id", String.valueOf(request.param("store_id")));
            if (shopkeeper && shop != null && shop.get("user_id").getAsString().equals(user.get("userId").getAsString())) {
                JsonObject aims = tasks.getAsJsonObject("storekeeper");
                JsonObject keeper = new JsonObject();
                keeper.add("shareAnyGoodsOrNewsData", progressOf(count(progress, "goods_shares"), aims.get("share_aim").getAsInt()));
                keeper.add("browseByShare", progressOf(count(progress, "browse_by_share"), aims.get("browse_aim").getAsInt()));
                keeper.addProperty("putaway2GoodsOrNews",
                        shop.getAsJsonArray("goods").size() + shop.getAsJsonArray("news").size() >= aims.get("putaway_aim").getAsInt());
                data.add("storekeeper", keeper);
            }
            return ShopServer.answer("200", "success", data);
        });
    }

    private static JsonObject slot(JsonObject slot, String day, LocalDate date, int state) {
        ZoneId zone = ZoneId.systemDefault();
        JsonObject item = new JsonObject();
        item.addProperty("day", day);
        item.add("value", slot.get("value"));
        item.add("label", slot.get("label"));
        item.addProperty("startOf", date.atStartOfDay(zone).plusHours(slot.get("start").getAsInt()).toEpochSecond());
        item.addProperty("endOf", date.atStartOfDay(zone).plusHours(slot.get("end").getAsInt()).toEpochSecond());
        item.addProperty("state", state);
        return item;
    }

    private static int count(JsonObject progress, String key) {
        return progress.has(key) ? progress.get(key).getAsInt() : 0;
    }

    private static JsonObject progressOf(int current, int aim) {
        JsonObject item = new JsonObject();
        item.addProperty("current", current);
        item.addProperty("aim", aim);
        return item;
    }
}
