/*
 * Checks the screen of followed stores that opens from the my tab, comparing it with the follow
 * list the shared test server keeps. open() logs in as one user, taps the follows entry and lets
 * the answers arrive. followed() reads that user's list straight from the server's store, so each
 * test can match rows against server state. The tests cover listing the stores, unfollowing one,
 * and two unfollows where the second tap comes before the first answer has run.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The stores that the user follows (M13) and unfollowing one (M14), from the my tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyFollowActivityTest {

    private static MyFollowActivity open() {
        MyFollowActivity follows = MyTab.tap(MyTab.openAs("13714000006"), R.id.ll_myconcern, MyFollowActivity.class);
        MyTab.settle();
        return follows;
    }

    private static JsonArray followed() {
        // The array under key 2406 is the list these tests compare with what the user from open()
        // sees. It is read again on each call, so it reflects any unfollow the server has applied.
        return AppServer.server().store.getAsJsonObject("follows").getAsJsonArray("2406");
    }

    @Test
    public void theFollowedStoresAreListed() {
        MyFollowActivity screen = open();
        assertEquals("我的关注", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        JsonArray followed = followed();
        // One row per followed store, with nothing filtered and nothing added.
        assertEquals(followed.size(), ((RecyclerView) screen.findViewById(R.id.recycler_statisticcs)).getAdapter().getItemCount());
        for (int i = 0; i < followed.size(); i++) {
            // Each followed id is resolved to its store_name through the stores array and compared
            // with the row at the same index, so the screen must keep the server's order.
            String name = ShopServer.find(AppServer.server().store.getAsJsonArray("stores"), "id", followed.get(i).getAsString())
                    .get("store_name").getAsString();
            assertEquals(name, ((TextView) MyTab.row(screen, R.id.recycler_statisticcs, i, R.id.iv_storename)).getText().toString());
        }
    }

    @Test
    public void unfollowingRemovesTheRow() {
        MyFollowActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.recycler_statisticcs);
        int count = rows.getAdapter().getItemCount();
        // The first id is kept before the tap so that contains() can check it is gone after the
        // list is read again.
        JsonPrimitive first = followed().get(0).getAsJsonPrimitive();
        MyTab.row(screen, R.id.recycler_statisticcs, 0, R.id.tv_cancle).performClick();

        // The unfollow answer comes back on another thread, so the test waits for the success
        // toast before it checks the row count.
        AppServer.waitUntil("unfollowed", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count - 1, rows.getAdapter().getItemCount());
        assertFalse(followed().contains(first));
    }

    @Test
    public void twoRowsUnfollowedBeforeTheFirstAnswerAreTheOnesRemoved() throws InterruptedException {
        JsonArray three = new JsonArray();
        for (String store : new String[]{"1", "16", "12"}) {
            three.add(store);
        }
        // Swaps in three known stores so the ids and the row that remains are fixed, whatever
        // earlier tests left behind.
        AppServer.server().store.getAsJsonObject("follows").add("2406", three);
        MyFollowActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.recycler_statisticcs);
        MyTab.row(screen, R.id.recycler_statisticcs, 0, R.id.tv_cancle).performClick();
        // the second row is tapped while the first answer waits for the main thread
        long end = System.currentTimeMillis() + 10000;
        // Loops while the main looper has nothing queued and ends once a message is posted, which
        // is the first answer waiting to run; the ten-second limit keeps a lost answer from
        // hanging the test. At that point row 1 is still store 16.
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        MyTab.row(screen, R.id.recycler_statisticcs, 1, R.id.tv_cancle).performClick();

        // Both unfollows must reach the server and the list, leaving only the third store, 12.
        AppServer.waitUntil("both unfollowed", () -> followed().size() == 1 && rows.getAdapter().getItemCount() == 1);
        assertEquals("小购的店", ((TextView) MyTab.row(screen, R.id.recycler_statisticcs, 0, R.id.iv_storename)).getText().toString());
    }
}
