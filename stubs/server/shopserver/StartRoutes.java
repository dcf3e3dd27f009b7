package shopserver;

import com.android.jinvovocni.api.HttpAPI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seltalix.android.jinwowondk.JNIOnlineTime;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start of the app: the app config, the start-up page, and the auth SDK's three-element check
 * of a stored user.
 */
class StartRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void register(final ShopServer server) {
        final JsonObject store = server.store;

        // The app config of the environment asked for, its values at the top level.
        server.route("https://shop.store.example/appconfig", request -> {
            String env = request.param("env");
            JsonObject configs = store.getAsJsonObject("config");
            if (env == null || !configs.has(env)) {
                return ShopServer.answer("404", "unknown env: " + env, null);
            }
            return configs.getAsJsonObject(env).deepCopy();
        });

        // The enabled start-up pages, in their sort order, images as URLs of this server.
        server.route(HttpAPI.STARTUPPAGE, request -> {
            List<JsonObject> pages = new ArrayList<>();
            for (JsonElement page : store.getAsJsonArray("startup_pages")) {
                if (page.getAsJsonObject().get("enabled").getAsBoolean()) {
                    pages.add(page.getAsJsonObject());
                }
            }
            pages.sort(Comparator.comparingInt(page -> page.get("sort").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject page : pages) {
                JsonObject item = new JsonObject();
                item.addProperty("id", page.get("id").getAsInt());
                item.addProperty("img", server.baseUrl() + page.get("img").getAsString());
                data.add(item);
            }
            return ShopServer.answer("200", "success", data);
        });

        // The three elements (imsi, imei, phone number) of a user: a check hands out a rand and
        // says whether the server has them (00000), has others (00001) or none (00404); adding and
        // updating need the key made with that rand.
        server.route("/cnc/check/three/elements", request -> {
            String msisdn = request.param("msisdn");
            if (msisdn == null || msisdn.isEmpty()) {
                return ShopServer.answer("00400", "msisdn missing", null);
            }
            JsonObject known = elements(store).getAsJsonObject(msisdn);
            JsonObject data = new JsonObject();
            data.addProperty("rand", newRand(store, msisdn));
            data.addProperty("tokenN", known != null ? known.get("tokenN").getAsString() : "");
            if (known == null) {
                return ShopServer.answer("00404", "not found", data);
            }
            boolean same = known.get("imsi").getAsString().equals(request.param("imsi"))
                    && known.get("imei").getAsString().equals(request.param("imei"));
            return ShopServer.answer(same ? "00000" : "00001", same ? "success" : "changed", data);
        });
        server.route("/cnc/add/three/elements", request -> saveElements(store, request));
        server.route("/cnc/upd/three/elements", request -> saveElements(store, request));
    }

    private static JsonObject elements(JsonObject store) {
        return store.getAsJsonObject("elements");
    }

    private static String newRand(JsonObject store, String msisdn) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder rand = new StringBuilder();
        for (byte b : bytes) {
            rand.append(String.format("%02x", b));
        }
        if (!store.has("rands")) {
            store.add("rands", new JsonObject());
        }
        store.getAsJsonObject("rands").addProperty(msisdn, rand.toString());
        return rand.toString();
    }

    private static JsonObject saveElements(JsonObject store, ShopServer.Request request) {
        String msisdn = request.param("msisdn");
        String imsi = request.param("imsi");
        String imei = request.param("imei");
        JsonObject rands = store.getAsJsonObject("rands");
        if (msisdn == null || rands == null || !rands.has(msisdn)) {
            return ShopServer.answer("00403", "no rand handed out", null);
        }
        String rand = rands.get(msisdn).getAsString();
        String expected = Base64.getUrlEncoder().encodeToString(
                JNIOnlineTime.getSercet(imsi, "15", imei, "15", msisdn, "13", rand, "64").toString().getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(request.param("encrypted"))) {
            return ShopServer.answer("00403", "bad key", null);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("imsi", imsi);
        saved.addProperty("imei", imei);
        saved.addProperty("tokenN", "N" + rand.substring(0, 16));
        elements(store).add(msisdn, saved);
        return ShopServer.answer("00000", "success", null);
    }
}
