package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths of shopping: the 萌主 area, the new-member and flash-sale lists, popular goods, search.
 */
class ShopRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The ad places of a location, each with its ads, pictures as URLs of this server.
        server.route(HttpAPI.GETTAB_LIST, request -> {
            JsonArray datas = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("tab_ads")) {
                JsonObject place = element.getAsJsonObject();
                if (place.get("adlocation").getAsString().equals(request.param("adlocation"))) {
                    JsonArray info = new JsonArray();
                    for (JsonElement ad : place.getAsJsonArray("info")) {
                        JsonObject item = ad.getAsJsonObject().deepCopy();
                        item.addProperty("img", CatalogRoutes.url(server, item.get("img").getAsString()));
                        info.add(item);
                    }
                    JsonObject entry = new JsonObject();
                    entry.add("info", info);
                    datas.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // The popular goods, most popular first, paged.
        server.route(HttpAPI.HOTPRODUCT, request -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : store.getAsJsonArray("hot_products")) {
                goods.add(ShopServer.find(store.getAsJsonArray("products"), "product_id", id.getAsString()));
            }
            JsonArray list = new JsonArray();
            for (JsonObject product : CatalogRoutes.page(goods, request)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"product_id", "product_name", "link_url"}) {
                    item.add(key, product.get(key));
                }
                item.addProperty("product_pic", CatalogRoutes.url(server, product.get("product_pic").getAsString()));
                item.add("product_market_price", product.get("market_price"));
                item.add("product_pv", product.get("pv"));
                item.add("pricelist", CatalogRoutes.priceList(product));
                list.add(item);
            }
            JsonObject datas = new JsonObject();
            datas.add("list", list);
            datas.addProperty("total", goods.size());
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // The goods of all the flash-sale slots (those the home tab shows slot by slot) at their
        // promotion prices.
        server.route(HttpAPI.TIME_GOODSLIST, request -> {
            JsonArray goods = new JsonArray();
            for (JsonElement element : store.getAsJsonObject("seckill").getAsJsonArray("goods")) {
                JsonObject sale = element.getAsJsonObject();
                JsonObject product = ShopServer.find(store.getAsJsonArray("products"), "product_id", sale.get("product_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("goods_id", product.get("product_id"));
                item.add("product_name", product.get("product_name"));
                item.addProperty("product_pic", CatalogRoutes.url(server, product.get("product_pic").getAsString()));
                item.add("link_url", product.get("link_url"));
                item.add("goods_promotion_price", sale.get("goods_promotion_price"));
                goods.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("goods", CatalogRoutes.pageAsked(goods, request));
            return ShopServer.answer("200", "success", data);
        });

        // Adds num of a product to the user's cart of a cart type, which GET_CARTNUMS counts.
        server.route(HttpAPI.ADDINTE_GRALCART, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            String gid = request.param("gid");
            if (gid == null || ShopServer.find(store.getAsJsonArray("products"), "product_id", gid) == null) {
                return ShopServer.answer("404", "商品不存在", null);
            }
            JsonObject carts = store.getAsJsonObject("carts");
            String userId = user.get("userId").getAsString();
            if (!carts.has(userId)) {
                carts.add(userId, new JsonArray());
            }
            JsonObject line = null;
            for (JsonElement element : carts.getAsJsonArray(userId)) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("product_id").getAsString().equals(gid)
                        && item.get("cart_type").getAsString().equals(request.param("cart_type"))) {
                    line = item;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("product_id", gid);
                line.addProperty("num", 0);
                line.addProperty("cart_type", String.valueOf(request.param("cart_type")));
                carts.getAsJsonArray(userId).add(line);
            }
            line.addProperty("num", line.get("num").getAsInt() + CatalogRoutes.number(request.param("num")));
            return ShopServer.answer("200", "加入成功", null);
        });
    }
}
