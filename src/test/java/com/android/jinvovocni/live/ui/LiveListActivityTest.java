/*
 * Runs LiveListActivity against the test ShopServer. It checks that the rooms load from the
 * store's "live_rooms", that a tap starts the player with the room's play_url, and that back
 * finishes the screen. It also checks the empty state, and the fail page after a network error,
 * whose tap loads the rooms again. Any test that changes the shared store or the server system
 * property puts it back in a finally block, so later tests see the usual data and address.
 */
package com.android.jinvovocni.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.widget.NetStatus;
import com.android.jinvovocni.widget.StatusLinearLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The live list as a screen of its own (reached through its registration): rooms, entering one, back. */
@RunWith(RobolectricTestRunner.class)
public class LiveListActivityTest {

    @Test
    public void listsTheRoomsEntersALiveOneAndGoesBack() {
        ShopServer server = AppServer.server();
        LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.liev_list_view);
        // Rooms load asynchronously, so the test polls. The count is more than the number of rooms
        // by two, as the size check below shows; "> 2" means at least one room has arrived.
        AppServer.waitUntil("the rooms", () -> list.getAdapter().getCount() > 2);

        JsonObject first = server.store.getAsJsonArray("live_rooms").get(0).getAsJsonObject();
        // Adapter positions include the header views, so the first room is at
        // getHeaderViewsCount(), not at zero.
        int position = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(first.get("live_name").getAsString(), ShopScreens.text(row, R.id.item_live_title));
        assertEquals(server.store.getAsJsonArray("live_rooms").size(), list.getAdapter().getCount() - 2);

        // The click carries the adapter position and id, so the activity's item listener runs just
        // as it would for a real tap.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        AppServer.waitUntil("the room", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // peekNextStartedActivity only looks; getNextStartedActivity takes the intent off the
        // queue.
        assertEquals(first.get("play_url").getAsString(), shadowOf(screen).getNextStartedActivity().getStringExtra("play_url"));

        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoRoomsTheListSaysThereIsNothing() {
        ShopServer server = AppServer.server();
        JsonArray rooms;
        // Locked on the store so a request being served at the same time never finds the key
        // missing between the remove and the add.
        synchronized (server.store) {
            // The real rooms are kept so the finally block can put them back; add on the same key
            // replaces the empty array.
            rooms = server.store.remove("live_rooms").getAsJsonArray();
            server.store.add("live_rooms", new JsonArray());
        }
        try {
            LiveListActivity screen = Robolectric.buildActivity(LiveListActivity.class).setup().get();
            StatusLinearLayout status = screen.findViewById(R.id.live_lay);
            AppServer.waitUntil("the empty list", () -> status.getStatus() == NetStatus.NODATA);
        } finally {
            synchronized (server.store) {
                server.store.add("live_rooms", rooms);
            }
        }
    }

    @Test
    public void aNetworkFailureShowsTheFailPageWhoseTapLoadsTheRoomsAgain() {
        AppServer.server();
        // Saved so the finally block can restore the address the rest of the suite uses.
        String server = System.getProperty(ShopServer.SERVER_PROPERTY);
        LiveListActivity screen;
        ViewGroup failPage;
        // Points the app at a local port, so the room request fails and the fail page shows.
        System.setProperty(ShopServer.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            screen = Robolectric.buildActivity(LiveListActivity.class).setup().get();
            failPage = screen.findViewById(R.id.load_status);
            // The fail page must be shown and hold one child, which is the view tapped below to
            // retry.
            AppServer.waitUntil("the fail page", () -> failPage.isShown() && failPage.getChildCount() == 1);
        } finally {
            // Restored before the tap, so the retry reaches the running server.
            System.setProperty(ShopServer.SERVER_PROPERTY, server);
        }

        failPage.getChildAt(0).performClick();
        ListView list = screen.findViewById(R.id.liev_list_view);
        AppServer.waitUntil("the rooms", () -> list.getAdapter().getCount() > 2);
        // Once the rooms have loaded, the fail page is hidden again.
        assertFalse(failPage.isShown());
    }
}
