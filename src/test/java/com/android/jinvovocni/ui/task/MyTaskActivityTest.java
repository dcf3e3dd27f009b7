/*
 * Opens MyTaskActivity for different users and compares its texts with values computed from the
 * fake server's "tasks" data, so changing the server's numbers does not break the expectations. A
 * shopkeeper sees per-task progress and the storekeeper tasks, while a plain user sees other
 * reward amounts and none of these. The sign-in button follows the "isSigned" preference and the
 * server's answer. Each test sets login and preferences before open, and waits on one text before
 * reading the rest of the server's answer.
 */
package com.android.jinvovocni.ui.task;

import static org.junit.Assert.assertEquals;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** My tasks (from today's picks' activity bar, the my tab and the store hub): progress and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyTaskActivityTest {
    /**
     * JUnit makes a new instance for each test, so this is read once per test.
     */
    private final ShopServer server = AppServer.server();
    private MyTaskActivity screen;

    private void open() {
        // setup runs the full start-up, so the screen sends its task requests right away.
        screen = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
    }

    private String text(int id) {
        return ShopScreens.text(screen.getWindow().getDecorView(), id);
    }

    private JsonObject tasks() {
        // The "tasks" object of the server's store holds the aims, rewards and per-user progress.
        return server.store.getAsJsonObject("tasks");
    }

    @Test
    public void aShopkeeperSeesTheProgressOfEachTask() {
        JsonObject user = AppServer.logIn("13800000001");
        open();
        // Progress is stored under the user id as a string.
        JsonObject progress = tasks().getAsJsonObject("progress").getAsJsonObject(user.get("userId").getAsString());
        int shares = progress.get("shares").getAsInt();
        int aim = tasks().getAsJsonObject("share").get("aim").getAsInt();
        // The first state text is shares over aim; with 2 shares of an aim of 5 it must read
        // "2/5".
        AppServer.waitUntil("the task progress", () -> text(R.id.tv_state1).equals(shares + "/" + aim));

        int minutes = tasks().getAsJsonObject("online").get("minutes").getAsInt();
        // The remaining count is aim minus shares: 2 of 5 asks for 3 more.
        assertEquals("今日已分享" + shares + "次，再分享" + (aim - shares) + "次即可完成", text(R.id.tv_taskcontent));
        // A shopkeeper is shown the bu_vuser amounts; a plain user gets the bu amounts, as the
        // next test checks.
        assertEquals("每天" + aim + "次，每次" + tasks().getAsJsonObject("share").get("bu_vuser").getAsString() + "BU", text(R.id.tv_content1));
        assertEquals("每日持续在线" + minutes + "分钟得" + tasks().getAsJsonObject("online").get("bu_vuser").getAsInt() + "BU",
                text(R.id.tv_content2));
        int app = progress.get("app_minutes").getAsInt();
        int live = progress.get("live_minutes").getAsInt();
        // Once the minutes reach the aim a done text shows, otherwise the minutes so far: 12 of 30
        // shows "12分钟".
        assertEquals(app >= minutes ? "已完成" : app + "分钟", text(R.id.tv_state2));
        assertEquals(live >= minutes ? "已完成" : live + "分钟", text(R.id.tv_state3));
        JsonObject aims = tasks().getAsJsonObject("storekeeper");
        int goodsShares = progress.get("goods_shares").getAsInt();
        int browse = progress.get("browse_by_share").getAsInt();
        assertEquals(goodsShares >= aims.get("share_aim").getAsInt() ? "已完成" : goodsShares + "/" + aims.get("share_aim").getAsInt(),
                text(R.id.tv_taskone_number));
        assertEquals(browse >= aims.get("browse_aim").getAsInt() ? "已完成" : browse + "/" + aims.get("browse_aim").getAsInt(),
                text(R.id.tv_tasktwo_number));
        // The third storekeeper task counts goods plus articles of store 1 against putaway_aim.
        JsonObject store = ShopServer.find(server.store.getAsJsonArray("stores"), "id", "1");
        boolean putaway = store.getAsJsonArray("goods").size() + store.getAsJsonArray("news").size() >= aims.get("putaway_aim").getAsInt();
        assertEquals(putaway ? "已完成" : "未完成", text(R.id.tv_taskthree_number));
        // The task request is made for the shopkeeper's store 1.
        assertEquals("1", ShopScreens.lastRequest(HttpAPI.TASK_INFO).param("store_id"));
    }

    @Test
    public void aPlainUserGetsThePlainRewardsAndNoShopkeeperTasks() {
        AppServer.logIn("13800000002");
        open();
        // Asserted before any wait, so this text does not depend on the server's answer.
        assertEquals("每次持续在线30分钟得50BU", text(R.id.tv_content3));
        String bu = tasks().getAsJsonObject("share").get("bu").getAsString();
        // Only the end of the text is compared, since that part holds the plain user's per-share
        // reward.
        AppServer.waitUntil("the task progress", () -> text(R.id.tv_content1).endsWith("每次" + bu + "BU"));

        assertEquals("每日持续在线" + tasks().getAsJsonObject("online").get("minutes").getAsInt() + "分钟得"
                + tasks().getAsJsonObject("online").get("bu").getAsInt() + "BU", text(R.id.tv_content2));
        // A plain user gets an empty storekeeper count, and tv_ms stays visible.
        assertEquals("", text(R.id.tv_taskone_number));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.tv_ms).getVisibility());
    }

    @Test
    public void signingInMarksTheDaySigned() {
        // The returned object is the server's own record for this user, so the last assertion sees
        // the server's change.
        JsonObject user = AppServer.logIn("13711000001");
        open();
        assertEquals("立即签到", text(R.id.tv_commit));

        ShopScreens.tap(screen.findViewById(R.id.tv_commit));
        AppServer.waitUntil("the sign-in", () -> text(R.id.tv_commit).equals("已签到"));

        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // Reads the flag from the server's record, not from the screen.
        assertEquals(1, user.get("isSigned").getAsInt());
    }

    @Test
    public void aSignedUserIsToldSoAndTheServersRefusalIsShown() {
        // The preference alone makes the button read as signed; this test never logs in.
        SharedPrefData.putInt("isSigned", 1);
        open();
        assertEquals("已签到", text(R.id.tv_commit));
        // The request count before the tap shows that a signed user's tap sends no sign-in
        // request.
        int asked = server.requestsTo(HttpAPI.SIGN_GETBU).size();
        ShopScreens.tap(screen.findViewById(R.id.tv_commit));
        assertEquals("你已经签过到了", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requestsTo(HttpAPI.SIGN_GETBU).size());

        // not logged in: the server refuses, and its message shows
        SharedPrefData.putInt("isSigned", 0);
        // Reopened with the flag cleared, a tap now reaches the server, which refuses because no
        // one is logged in.
        open();
        ShopScreens.tap(screen.findViewById(R.id.tv_commit));
        AppServer.waitUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
