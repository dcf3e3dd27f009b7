package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths of a store's goods and articles: putting catalogue goods on or off sale in the owner's
 * store (its "goods", which GOOS_STORE shows), the VK goods of "vk_goods" and the channels they
 * are in ("0": none), and publishing articles on the store (its "news", which LIST_FORSTORE shows).
 */
class GoodsRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // A catalogue product on sale (product_state 1) or off sale (0) in the owner's store.
        server.route(HttpAPI.SAVE_STORE_PRODUCT, request -> {
            JsonObject shop = StoreRoutes.ownStore(server, request, request.param("store_id"));
            if (shop == null) {
                return ShopServer.answer("403", "无权操作该店铺", null);
            }
            JsonObject product = ShopServer.find(store.getAsJsonArray("products"), "product_id", String.valueOf(request.param("product_id")));
            if (product == null) {
                return ShopServer.answer("404", "商品不存在", null);
            }
            String state = String.valueOf(request.param("product_state"));
            boolean sold = CatalogRoutes.sells(shop, product);
            if (state.equals("1") && !sold) {
                shop.getAsJsonArray("goods").add(product.get("product_id"));
                return ShopServer.answer("200", "上架成功", new JsonObject());
            }
            if (state.equals("0") && sold) {
                shop.getAsJsonArray("goods").remove(product.get("product_id"));
                return ShopServer.answer("200", "下架成功", new JsonObject());
            }
            return ShopServer.answer("400", sold ? "商品已上架" : "商品未上架", null);
        });

        // How many goods the store has on sale.
        server.route(HttpAPI.STORE_GOODCOUNTS, request -> {
            JsonObject shop = ShopServer.find(store.getAsJsonArray("stores"), "id", String.valueOf(request.param("store_id")));
            if (shop == null) {
                return ShopServer.answer("404", "店铺不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("datas", String.valueOf(shop.getAsJsonArray("goods").size()));
            return ShopServer.answer("200", "success", data);
        });

        // The VK goods of a channel ("0": those in none) whose name holds product_name, paged,
        // with their count; a user sees those in no channel and those in his store's channel.
        server.route(HttpAPI.VKGLIST_NOCHANNEL, request -> {
            JsonObject shop = vkStore(server, request);
            String channel = String.valueOf(request.param("product_channel"));
            if (shop == null || !(channel.equals("0") || channel.equals(shop.get("channel").getAsString()))) {
                return ShopServer.answer("403", "未开通VK渠道", null);
            }
            String name = request.param("product_name") == null ? "" : request.param("product_name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("vk_goods")) {
                JsonObject goods = element.getAsJsonObject();
                if (goods.get("product_channel").getAsString().equals(channel) && goods.get("product_name").getAsString().contains(name)) {
                    found.add(goods);
                }
            }
            JsonArray datas = new JsonArray();
            for (JsonObject goods : CatalogRoutes.page(found, request)) {
                JsonObject item = goods.deepCopy();
                item.addProperty("media_path", CatalogRoutes.url(server, goods.get("media_path").getAsString()));
                datas.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", found.size());
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // A VK product into the user's store channel (from none) or out of it (product_channel 0).
        server.route(HttpAPI.UPDATE_CHANEL, request -> {
            JsonObject shop = vkStore(server, request);
            if (shop == null) {
                return ShopServer.answer("403", "未开通VK渠道", null);
            }
            JsonObject goods = ShopServer.find(store.getAsJsonArray("vk_goods"), "id", String.valueOf(request.param("id")));
            if (goods == null) {
                return ShopServer.answer("404", "商品不存在", null);
            }
            String own = shop.get("channel").getAsString();
            String from = goods.get("product_channel").getAsString();
            String to = String.valueOf(request.param("product_channel"));
            if (!(to.equals(own) && from.equals("0") || to.equals("0") && from.equals(own))) {
                return ShopServer.answer("400", "商品不在可操作的渠道", null);
            }
            goods.addProperty("product_channel", to);
            return ShopServer.answer("200", "success", new JsonObject());
        });

        // An article published on the owner's store, or taken off it.
        server.route(HttpAPI.PUT_AWAYFORSTORE, request -> publish(server, request, true));
        server.route(HttpAPI.SOLDOUT_FORSTORE, request -> publish(server, request, false));
    }

    /** The store of the request's user if it is VK-authorised, else null. */
    private static JsonObject vkStore(ShopServer server, ShopServer.Request request) {
        JsonObject user = server.user(request);
        JsonObject shop = user == null ? null : CatalogRoutes.storeOf(server.store, user.get("userId").getAsString());
        return shop == null || shop.get("is_vk_auth").getAsInt() != 1 ? null : shop;
    }

    private static JsonObject publish(ShopServer server, ShopServer.Request request, boolean on) {
        JsonObject shop = StoreRoutes.ownStore(server, request, request.param("store_id"));
        if (shop == null) {
            return ShopServer.answer("403", "无权操作该店铺", null);
        }
        JsonObject news = ShopServer.find(server.store.getAsJsonArray("news"), "id", String.valueOf(request.param("news_id")));
        if (news == null) {
            return ShopServer.answer("404", "资讯不存在", null);
        }
        if (CatalogRoutes.published(shop, news) == on) {
            return ShopServer.answer("400", on ? "资讯已上架" : "资讯未上架", null);
        }
        JsonPrimitive id = news.getAsJsonPrimitive("id");
        if (on) {
            shop.getAsJsonArray("news").add(id);
        } else {
            shop.getAsJsonArray("news").remove(id);
        }
        return ShopServer.answer("200", "success", new JsonObject());
    }
}
