package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The catalogue that several parts read: categories, goods, the stores' goods, news, banners and
 * the cart count. Pictures are paths of this server, answered as its URLs.
 */
class CatalogRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The categories under a parent (id 0: the top level), each with its sub-categories.
        server.route(HttpAPI.CATE_LIST, request -> {
            int parent = number(request.param("id"));
            JsonObject data = new JsonObject();
            data.add("datas", categories(server, parent));
            return ShopServer.answer("200", "success", data);
        });

        // The banners of a location (and, for a category page, of its category).
        server.route(HttpAPI.GEB_BANNER, request -> {
            String location = request.param("banner_location");
            String category = request.param("cate_id");
            JsonArray datas = new JsonArray();
            for (JsonElement element : store.getAsJsonArray("banners")) {
                JsonObject banner = element.getAsJsonObject();
                if (banner.get("banner_location").getAsString().equals(location)
                        && (category == null || category.equals(banner.get("cate_id").getAsString()))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("banner_pic", url(server, banner.get("banner_pic").getAsString()));
                    item.addProperty("banner_url", banner.get("banner_url").getAsString());
                    item.addProperty("banner_type", banner.get("banner_type").getAsString());
                    datas.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // Goods lists by type: 1 the new-member goods, 2 the 萌主 goods, 3 the catalogue goods that
        // the user's store does not sell yet. orderby: 1/2 price high or low first, 3/4 sales.
        server.route(HttpAPI.XS_GOODS, request -> {
            int type = number(request.param("type"));
            JsonObject user = server.user(request);
            JsonObject userStore = user == null ? null : storeOf(store, user.get("userId").getAsString());
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (!product.getAsJsonArray("types").contains(new com.google.gson.JsonPrimitive(type))
                        || !inCategory(store, product, number(request.param("category_id")))) {
                    continue;
                }
                if (type == 3 && (userStore == null || sells(userStore, product))) {
                    continue;
                }
                goods.add(product);
            }
            goods.sort(order(request.param("orderby")));
            JsonArray datas = new JsonArray();
            for (JsonObject product : page(goods, request)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"product_id", "product_name", "product_sku", "selling_price", "market_price",
                        "pv", "bu", "jf", "saveMoney", "link_url"}) {
                    item.add(key, product.get(key));
                }
                item.addProperty("category_name", categoryName(store, product));
                item.addProperty("product_pic", url(server, product.get("product_pic").getAsString()));
                // the new-member goods are for new members alone
                item.addProperty("is_buy", user != null && user.get("isNewMember").getAsInt() == 1 ? "1" : "2");
                datas.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // The goods a store sells, by category and name.
        server.route(HttpAPI.GOOS_STORE, request -> {
            JsonObject shop = ShopServer.find(store.getAsJsonArray("stores"), "id", String.valueOf(request.param("store_id")));
            if (shop == null) {
                return ShopServer.answer("404", "店铺不存在", null);
            }
            String name = request.param("product_name");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                if (sells(shop, product) && inCategory(store, product, number(request.param("category_id")))
                        && (name == null || product.get("product_name").getAsString().contains(name))) {
                    goods.add(product);
                }
            }
            JsonArray datas = new JsonArray();
            for (JsonObject product : page(goods, request)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"product_id", "product_name", "pv", "saveMoney", "product_short_desc", "product_note"}) {
                    item.add(key, product.get(key));
                }
                item.addProperty("category_name", categoryName(store, product));
                item.addProperty("product_pic", url(server, product.get("product_pic").getAsString()));
                item.add("product_market_price", product.get("market_price"));
                item.add("pricelist", priceList(product));
                datas.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("datas", datas);
            return ShopServer.answer("200", "success", data);
        });

        // The articles of a type (1 discoveries, 2 news); with a store_id, those the store has
        // not published yet, unpaged.
        server.route(HttpAPI.NEWS_LIST, request -> {
            int type = number(request.param("type"));
            String storeId = request.param("store_id");
            JsonObject shop = storeId == null ? null : ShopServer.find(store.getAsJsonArray("stores"), "id", storeId);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("news")) {
                JsonObject news = element.getAsJsonObject();
                if (news.get("type").getAsInt() == type && (shop == null || !published(shop, news))) {
                    found.add(news);
                }
            }
            return ShopServer.answer("200", "success", newsData(server, shop == null ? page(found, request) : found, found.size()));
        });

        // The articles of a type that a store has published, paged, with their total.
        server.route(HttpAPI.LIST_FORSTORE, request -> {
            JsonObject shop = ShopServer.find(store.getAsJsonArray("stores"), "id", String.valueOf(request.param("store_id")));
            if (shop == null) {
                return ShopServer.answer("404", "店铺不存在", null);
            }
            int type = number(request.param("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : store.getAsJsonArray("news")) {
                JsonObject news = element.getAsJsonObject();
                if (news.get("type").getAsInt() == type && published(shop, news)) {
                    found.add(news);
                }
            }
            return ShopServer.answer("200", "success", newsData(server, page(found, request), found.size()));
        });

        // How many goods the user has in the cart of a cart type.
        server.route(HttpAPI.GET_CARTNUMS, request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return ShopServer.answer("401", "请先登录", null);
            }
            int count = 0;
            JsonArray cart = store.getAsJsonObject("carts").getAsJsonArray(user.get("userId").getAsString());
            if (cart != null) {
                for (JsonElement element : cart) {
                    if (element.getAsJsonObject().get("cart_type").getAsString().equals(request.param("cart_type"))) {
                        count += element.getAsJsonObject().get("num").getAsInt();
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("datas", String.valueOf(count));
            return ShopServer.answer("200", "success", data);
        });
    }

    /** The store of the user, or null. */
    static JsonObject storeOf(JsonObject store, String userId) {
        return ShopServer.find(store.getAsJsonArray("stores"), "user_id", userId);
    }

    /** The product's price as the goods lists give it: cash plus its virtual part, of the product's virtual type (3: BU). */
    static JsonObject priceList(JsonObject product) {
        JsonObject price = new JsonObject();
        price.add("cash", product.get("selling_price"));
        price.add("virtual_type", product.get("virtual_type"));
        price.add("virtual", product.get("bu"));
        JsonObject pricelist = new JsonObject();
        pricelist.add("price", price);
        return pricelist;
    }

    static boolean sells(JsonObject shop, JsonObject product) {
        return shop.getAsJsonArray("goods").contains(product.get("product_id"));
    }

    static boolean published(JsonObject shop, JsonObject news) {
        return shop.getAsJsonArray("news").contains(news.get("id"));
    }

    /** A whole number, or 0 for none or an empty one. */
    static int number(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The path as a URL of this server. */
    static String url(ShopServer server, String path) {
        return path.startsWith("/") ? server.baseUrl() + path : path;
    }

    /** The page of the request's page and page_size (1 and 10 when not sent). */
    static <T> List<T> page(List<T> all, ShopServer.Request request) {
        int page = Math.max(1, number(request.param("page")));
        int size = number(request.param("page_size"));
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The page of the list that the request asks for, or the whole list when it sends no page. */
    static JsonArray pageAsked(JsonArray all, ShopServer.Request request) {
        if (request.param("page") == null) {
            return all;
        }
        JsonArray found = new JsonArray();
        page(all.asList(), request).forEach(found::add);
        return found;
    }

    private static JsonArray categories(ShopServer server, int parent) {
        JsonArray datas = new JsonArray();
        for (JsonElement element : server.store.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("parent_id").getAsInt() == parent) {
                JsonObject self = new JsonObject();
                self.add("id", category.get("id"));
                self.add("category_title", category.get("category_title"));
                self.addProperty("category_pic", url(server, category.get("category_pic").getAsString()));
                self.addProperty("category_icon", url(server, category.get("category_icon").getAsString()));
                JsonObject node = new JsonObject();
                node.add("self", self);
                node.add("child", categories(server, category.get("id").getAsInt()));
                node.add("level", category.get("level"));
                datas.add(node);
            }
        }
        return datas;
    }

    /** Whether the product is in the category or under it; category 0 takes every product. */
    static boolean inCategory(JsonObject store, JsonObject product, int category) {
        for (int id = product.get("category_id").getAsInt(); id != 0; ) {
            if (id == category) {
                return true;
            }
            JsonObject found = ShopServer.find(store.getAsJsonArray("categories"), "id", String.valueOf(id));
            id = found == null ? 0 : found.get("parent_id").getAsInt();
        }
        return category == 0;
    }

    private static String categoryName(JsonObject store, JsonObject product) {
        JsonObject found = ShopServer.find(store.getAsJsonArray("categories"), "id", product.get("category_id").getAsString());
        return found == null ? "" : found.get("category_title").getAsString();
    }

    private static Comparator<JsonObject> order(String orderby) {
        Comparator<JsonObject> byId = Comparator.comparingInt(product -> product.get("product_id").getAsInt());
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(product -> product.get("selling_price").getAsDouble());
        Comparator<JsonObject> bySales = Comparator.comparingInt(product -> product.get("sales").getAsInt());
        switch (number(orderby)) {
            case 1:
                return byPrice.reversed();
            case 2:
                return byPrice;
            case 3:
                return bySales.reversed();
            case 4:
                return bySales;
            default:
                return byId;
        }
    }

    private static JsonObject newsData(ShopServer server, List<JsonObject> news, int total) {
        JsonArray items = new JsonArray();
        for (JsonObject article : news) {
            JsonObject item = article.deepCopy();
            item.addProperty("top_banner", url(server, article.get("top_banner").getAsString()));
            JsonArray content = new JsonArray();
            for (JsonElement part : article.getAsJsonArray("content")) {
                content.add(url(server, part.getAsString()));
            }
            item.add("content", content);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", items);
        data.addProperty("total", total);
        return data;
    }
}
