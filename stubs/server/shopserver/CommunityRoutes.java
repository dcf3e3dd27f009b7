package shopserver;

import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.live.NewPHPSortStrMD5;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the community tab: discover, U.life and the live list. The live service (the live
 * rooms and joining one) signs each request: sign is the MD5 of the other parameters sorted by
 * name, as the app's NewPHPSortStrMD5 makes it.
 */
class CommunityRoutes {
    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The live rooms, paged; their covers as URLs of this server.
        server.route(HttpConstant.NEW_CHANGQING + "/api/watcher/liveList", request -> {
            if (!signed(request)) {
                return ShopServer.answer("403", "签名错误", null);
            }
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonElement room : store.getAsJsonArray("live_rooms")) {
                rooms.add(room.getAsJsonObject());
            }
            JsonArray items = new JsonArray();
            for (JsonObject room : CatalogRoutes.page(rooms, request)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "live_name", "live_state", "view_times", "live_time", "remind",
                        "live_permission_type"}) {
                    item.add(key, room.get(key));
                }
                item.addProperty("live_cover", CatalogRoutes.url(server, room.get("live_cover").getAsString()));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", rooms.size());
            data.add("data", items);
            return ShopServer.answer("200", "success", data);
        });

        // Joining a room: it must be live; a password room wants its password, a room for given
        // users the phone number of one of them. Each entry counts as a view.
        server.route(HttpConstant.NEW_CHANGQING + "/api/watcher/playList", request -> {
            if (!signed(request)) {
                return ShopServer.answer("403", "签名错误", null);
            }
            JsonObject room = ShopServer.find(store.getAsJsonArray("live_rooms"), "id", String.valueOf(request.param("room_id")));
            if (room == null) {
                return ShopServer.answer("404", "现场不存在", null);
            }
            if (!"2".equals(room.get("live_state").getAsString())) {
                return ShopServer.answer("400", "该现场还未开始", null);
            }
            String permission = room.get("live_permission_type").getAsString();
            if ("1".equals(permission) && !room.get("password").getAsString().equals(request.param("password"))) {
                return ShopServer.answer("400", "密码错误", null);
            }
            if ("2".equals(permission) && !room.getAsJsonArray("viewers").contains(new JsonPrimitive(String.valueOf(request.param("userPhone"))))) {
                return ShopServer.answer("403", "该现场仅限指定用户观看", null);
            }
            room.addProperty("view_times", String.valueOf(room.get("view_times").getAsInt() + 1));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "im_group_id", "live_name", "play_url", "play_url2", "adjunct_count",
                    "live_start_time", "view_times"}) {
                data.add(key, room.get(key));
            }
            data.addProperty("anchor_avatar", CatalogRoutes.url(server, room.get("anchor_avatar").getAsString()));
            return ShopServer.answer("200", "success", data);
        });
    }

    /** Whether the request's sign is the one its other parameters give. */
    private static boolean signed(ShopServer.Request request) {
        try {
            String sign = NewPHPSortStrMD5.getMD5Str(NewPHPSortStrMD5.getNewPHPSortStr(request.query));
            return sign.equals(request.param("sign"));
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }
}
