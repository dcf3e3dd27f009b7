package com.android.jinvovocni;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The tests' one helper: the stand-in server, started once per JVM with the app pointed at it,
 * and a wait that runs the main looper until a condition holds (OkHttp answers on its own
 * threads, then posts to the main thread).
 */
public final class AppServer {
    private AppServer() {
    }

    public static ShopServer server() {
        try {
            return ShopServer.startForApp();
        } catch (Exception e) {
            throw new AssertionError("stand-in server did not start", e);
        }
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
