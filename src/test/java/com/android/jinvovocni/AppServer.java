package com.android.jinvovocni;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The tests' one helper: the stand-in server, started once per JVM with the app pointed at it,
 * a logged-in user, and a wait that runs the main looper until a condition holds (OkHttp answers on its own
 * threads, then posts to the main thread).
 */
public final class AppServer {
    private AppServer() {
    }

    /**
     * The server, started once. Each test calls this first, so it also lets ButterKnife take the
     * test's first click: its debounce flag is static, and the re-enabling of an earlier test's
     * last click went with that test's looper.
     */
    public static ShopServer server() {
        try {
            java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            return ShopServer.startForApp();
        } catch (Exception e) {
            throw new AssertionError("stand-in server did not start", e);
        }
    }

    /**
     * Logs the store's user with this phone number in as the login screen leaves a user: its
     * token and profile in the prefs (SAVE_LOGIN). Returns the user as the server keeps it.
     */
    public static JsonObject logIn(String phone) {
        JsonObject user = server().userByPhone(phone);
        if (user == null) {
            throw new AssertionError("no user " + phone + " in shop-data.json");
        }
        for (String key : new String[]{"token", "userId", "userName", "nickName", "realName", "imgurl", "idcard",
                "vk_type", "birthday", "registerTime", "member_Code"}) {
            SharedPrefData.putString(key, user.get(key).getAsString());
        }
        for (String key : new String[]{"show_pv", "cq_grade", "isVuser", "isSigned", "newMemberType", "isNewMember"}) {
            SharedPrefData.putInt(key, user.get(key).getAsInt());
        }
        SharedPrefData.putString("userphone", phone);
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.remove("dealPassword");
        SharedPrefData.putString("UserInfo", data.toString());
        if (user.get("isVuser").getAsInt() > 0) {
            JsonObject store = user.getAsJsonObject("store_info");
            SharedPrefData.putString("store_id", store.get("id").getAsString());
            SharedPrefData.putString("store_invite_code", store.get("store_invite_code").getAsString());
            SharedPrefData.putString("created_at", store.get("created_at").getAsString());
        }
        return user;
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }
}
