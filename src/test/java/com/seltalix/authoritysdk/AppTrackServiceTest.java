/*
 * Tests that AppTrackService posts usage heartbeats to the in-process shop server while an app
 * screen is on top, and stops once it is left. loggedInOnTop prepares shared static state: it logs
 * a user in, clears AppTrackService.lastPostTime and fakes the running-task list. Each test counts
 * heartbeats before acting and waits for the count to change, because the store may already hold
 * beats from earlier tests.
 */
package com.seltalix.authoritysdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.ui.AreaCodeActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.Collections;

import shopserver.ShopServer;

/** Page tracking: the usage heartbeat of the auth SDK while a screen of the app is on top. */
@RunWith(RobolectricTestRunner.class)
public class AppTrackServiceTest {

    private static int heartbeatsOf(ShopServer server, String userId) {
        return heartbeatsOf(server, userId, 20000);
    }

    /**
     * Returns 0 when the store has no "heartbeats" array; otherwise counts the beats whose userId
     * and moduleID both match, so a live-room beat (20100) and a plain one (20000) for user 1901
     * each count once, in separate counters.
     */
    private static int heartbeatsOf(ShopServer server, String userId, int moduleId) {
        int count = 0;
        if (server.store.has("heartbeats")) {
            for (JsonElement beat : server.store.getAsJsonArray("heartbeats")) {
                count += beat.getAsJsonObject().get("userId").getAsString().equals(userId)
                        && beat.getAsJsonObject().get("moduleID").getAsInt() == moduleId ? 1 : 0;
            }
        }
        return count;
    }

    /** The app's server, with user 1901 logged in and this app's task on top. */
    private static ShopServer loggedInOnTop() {
        ShopServer server = AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AuthConstant.LOGIN_BASE_URL = "https://api.shop.example";
        AppServer.logIn("13700000101");
        // Cleared so post times kept from an earlier test do not carry into this one.
        AppTrackService.lastPostTime.clear();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, AreaCodeActivity.class);
        // Robolectric's shadow makes the ActivityManager report AreaCodeActivity as the top
        // activity of the only running task.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        return server;
    }

    @Test
    public void aLiveRoomPostsItsOwnUsageAndThePlainOne() {
        ShopServer server = loggedInOnTop();
        int plain = heartbeatsOf(server, "1901");
        int live = heartbeatsOf(server, "1901", 20100);
        AppTrackService.start("live.ui.TCLivePlayerActivity", RuntimeEnvironment.getApplication());
        // Polls until each counter has grown by exactly one, so both the live-room beat and the
        // plain beat must arrive.
        AppServer.waitUntil("both heartbeats", () -> heartbeatsOf(server, "1901", 20100) == live + 1 && heartbeatsOf(server, "1901") == plain + 1);
        AppTrackService.stop();
    }

    @Test
    public void aScreenOnTopPostsUsageUntilItIsLeft() throws InterruptedException {
        ShopServer server = loggedInOnTop();
        int before = heartbeatsOf(server, "1901");

        ActivityController<AreaCodeActivity> screen = Robolectric.buildActivity(AreaCodeActivity.class).setup();
        AppServer.waitUntil("a heartbeat", () -> heartbeatsOf(server, "1901") == before + 1);

        screen.pause();
        AppTrackService.lastPostTime.clear();
        // Clearing lastPostTime, then advancing the main looper past 60 seconds, lets any
        // still-scheduled heartbeat run; the sleep gives a background post time to reach the
        // server before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Thread.sleep(500);
        assertEquals("no heartbeat after the screen is left", before + 1, heartbeatsOf(server, "1901"));
    }
}
