/*
 * Drives the store's fan screens under Robolectric against a ShopServer, and checks both what the
 * screens show and what the server's store JSON holds afterwards. Before each test, logIn fetches
 * the server and logs in one account. Each test then reaches the fan list through the store hub
 * (fromHub, then open). From a row it opens a fan's profile or the remark screen, or deletes the
 * fan, and the blacklist screen is opened from the list's ll_add entry. Effects are read back from
 * the store_fans array through fan(id), and requestsTo counts confirm that refused input sent no
 * request.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The store's fans: the list, a fan's profile, remarks, deleting, the blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PansLstActivityTest {
    /**
     * The server whose store JSON the tests read to confirm that what a screen sent took effect.
     */
    private ShopServer server;

    @Before
    public void logIn() {
        // The server is fetched before the login, and the same account is used by every test in
        // this class.
        server = AppServer.server();
        AppServer.logIn("13718000001");
    }

    /** The screen that the store hub's entry opens once the hub knows the store is open. */
    static Intent fromHub(int entry) {
        // setup() takes the hub through its lifecycle. Its entry is clicked only after the
        // open_store preference turns true, so the hub already knows the store is open when the
        // click is handled.
        StoreManagementAct hub = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        AppServer.waitUntil("the store info", () -> SharedPrefData.getBoolean("open_store", false));
        hub.findViewById(entry).performClick();
        // Robolectric records the intent the hub tried to start but does not launch it, so callers
        // build the target activity from this intent themselves.
        return shadowOf(hub).getNextStartedActivity();
    }

    private static PansLstActivity open() {
        // The list counts as loaded only once a known fan's name appears among the recycler's
        // texts. Every test waits for this before it touches a row.
        PansLstActivity fans = Robolectric.buildActivity(PansLstActivity.class, fromHub(R.id.ll_fansmt)).setup().get();
        AppServer.waitUntil("the fans", () -> AppServer.texts(fans.findViewById(R.id.recycler)).contains("阿花"));
        return fans;
    }

    private static ViewGroup list(Activity screen) {
        return screen.findViewById(R.id.recycler);
    }

    private JsonObject fan(int id) {
        // Takes the lock on server.store while searching store_fans by id. The result is null when
        // no fan has that id, which the delete test relies on.
        synchronized (server.store) {
            return ShopServer.find(server.store.getAsJsonArray("store_fans"), "id", String.valueOf(id));
        }
    }

    private static FansDataActivity profile(Activity list, String name) {
        // Clicking the row's layout_left opens the profile. The profile is then built from the
        // recorded intent and awaited until its name field shows the tapped name.
        AppServer.rowShowing(list(list), name).findViewById(R.id.layout_left).performClick();
        FansDataActivity fan = Robolectric.buildActivity(FansDataActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        AppServer.waitUntil("the profile", () -> name.equals(((TextView) fan.findViewById(R.id.fans_name)).getText().toString()));
        return fan;
    }

    /**
     * Builds the remark screen from the given intent, types the remark and commits. It then waits
     * for the screen to finish and checks the success toast.
     */
    private static void remark(Intent intent, String remark, Activity back) {
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, intent).setup().get();
        ((TextView) remarks.findViewById(R.id.et_renarks_name)).setText(remark);
        remarks.findViewById(R.id.btn_temarkscommit).performClick();
        AppServer.waitUntil("the remark saved", remarks::isFinishing);
        assertEquals("备注成功", ShadowToast.getTextOfLatestToast());
        // With a screen to return to, the remark's result code and intent are delivered to it,
        // paired with the same intent that started the remark screen. The profile path passes null
        // and skips this.
        if (back != null) {
            shadowOf(back).receiveResult(intent, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());
        }
    }

    @Test
    public void theFansListShowsTheStoresFansButTheBlacklisted() {
        PansLstActivity fans = open();
        // One fan must be listed and a blacklisted one must be absent, so the list is filtered by
        // lock state and not simply complete.
        assertTrue(AppServer.texts(list(fans)).contains("大壮"));
        assertFalse(AppServer.texts(list(fans)).contains("老王"));
    }

    @Test
    public void aFansProfileShowsTheNameAndRemark() {
        FansDataActivity fan = profile(open(), "阿花");
        // A fan without a remark shows an empty remark field, and the blacklist button still
        // offers to add the fan.
        assertEquals("", ((TextView) fan.findViewById(R.id.tv_remarks)).getText().toString());
        assertEquals("加入黑名单", ((TextView) fan.findViewById(R.id.btn_addblacklst)).getText().toString());
    }

    @Test
    public void aRemarkIsSavedFromTheListAndFromTheProfile() {
        PansLstActivity fans = open();
        // A row's other view opens the remark screen directly from the list, without going through
        // the profile.
        AppServer.rowShowing(list(fans), "大壮").findViewById(R.id.other).performClick();
        remark(shadowOf(fans).getNextStartedActivity(), "老客户", fans);
        // The row tapped above belongs to fan id 12 in the server's data, whose remark must now
        // equal the typed text.
        assertEquals("老客户", fan(12).get("remark").getAsString());

        // the remark's OK reloads the list: wait for its rows again
        AppServer.waitUntil("the list again", () -> AppServer.texts(list(fans)).contains("胖虎"));
        FansDataActivity profile = profile(fans, "胖虎");
        profile.findViewById(R.id.ll_remarks).performClick();
        remark(shadowOf(profile).getNextStartedActivity(), "爱买零食", null);
        assertEquals("爱买零食", fan(17).get("remark").getAsString());
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        PansLstActivity fans = open();
        AppServer.rowShowing(list(fans), "阿花").findViewById(R.id.other).performClick();
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, shadowOf(fans).getNextStartedActivity()).setup().get();
        // The request count is taken before the commit. An unchanged count after the refusal toast
        // shows the empty remark was rejected on the device and never sent.
        int sent = server.requestsTo(HttpAPI.FANS_SETREMARK).size();
        remarks.findViewById(R.id.btn_temarkscommit).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requestsTo(HttpAPI.FANS_SETREMARK).size());
    }

    @Test
    public void aDeletedFanLeavesTheListAndTheOthersStay() {
        PansLstActivity fans = open();
        AppServer.rowShowing(list(fans), "小七").findViewById(R.id.delete).performClick();
        // Both conditions must hold together, so a list that merely emptied out would not pass as
        // a successful delete.
        AppServer.waitUntil("the fan gone", () -> !AppServer.texts(list(fans)).contains("小七") && AppServer.texts(list(fans)).contains("阿花"));
        // The server's record itself is gone, not only the row on screen.
        assertNull(fan(13));
    }

    @Test
    public void aFanIsBlacklistedFromTheProfileAndLetOutFromTheBlacklist() {
        PansLstActivity fans = open();
        FansDataActivity profile = profile(fans, "小美");
        profile.findViewById(R.id.btn_addblacklst).performClick();
        // The profile finishes once the lock call succeeds, and the test waits for that before
        // checking the toast.
        AppServer.waitUntil("the fan locked", profile::isFinishing);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        // is_lock set to 1 marks fan 15 as blacklisted on the server.
        assertEquals(1, fan(15).get("is_lock").getAsInt());

        // Runs the main-thread work still queued after the profile finished, before the list's
        // blacklist entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        fans.findViewById(R.id.ll_add).performClick();
        PansUnlockActivity blacklist = Robolectric.buildActivity(PansUnlockActivity.class, shadowOf(fans).getNextStartedActivity()).setup().get();
        // The blacklist counts as loaded once an already locked fan shows. Then another locked fan
        // must be present and an unlocked one absent.
        AppServer.waitUntil("the blacklist", () -> AppServer.texts(list(blacklist)).contains("阿强"));
        assertTrue(AppServer.texts(list(blacklist)).contains("老王"));
        assertFalse(AppServer.texts(list(blacklist)).contains("阿花"));
        AppServer.rowShowing(list(blacklist), "阿强").findViewById(R.id.backlst).performClick();
        // Waits for the released fan to leave while the other locked fan stays, so an emptied list
        // does not count.
        AppServer.waitUntil("the fan let out", () -> !AppServer.texts(list(blacklist)).contains("阿强") && AppServer.texts(list(blacklist)).contains("老王"));
        // Letting the fan out sets is_lock back to 0 on the server.
        assertEquals(0, fan(16).get("is_lock").getAsInt());
    }
}
