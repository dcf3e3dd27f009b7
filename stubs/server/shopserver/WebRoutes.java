package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The web shop container: the update's apk. Each app config's apk_url serves a stand-in package
 * of that config's version (a zip, as an apk is, naming the version it stands for), which the
 * update screen downloads and hands to the installer. The share report of the bridge is
 * PUSHSHARE_DATA in LoginRoutes.
 */
class WebRoutes {
    static void register(final ShopServer server) {
        for (Map.Entry<String, JsonElement> env : server.store.getAsJsonObject("config").entrySet()) {
            JsonObject config = env.getValue().getAsJsonObject();
            server.file(config.get("apk_url").getAsString(), apk(config));
        }
    }

    private static byte[] apk(JsonObject config) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.properties"));
            zip.write(("versionName=" + config.get("android_version").getAsString()
                    + "\nversionCode=" + config.get("android_code").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
