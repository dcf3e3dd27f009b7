/*
 * Checks U.life, the third page of the community tab, which lists live rooms from the server's
 * live_rooms store. openULife builds the main screen, taps to U.life and waits until the list
 * holds more than its header and footer. The helpers map a room's index in the store to the list's
 * row by adding the header count, so the tests expect the rooms in store order. Tapping rooms
 * checks that the player is started with the room's extras, and that a room not yet started, a
 * password room and a room for given users are checked first. This class has no login step.
 */
package com.android.jinvovocni.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.live.ui.TCLivePlayerActivity;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens;
import com.android.jinvovocni.widget.NetStatus;
import com.android.jinvovocni.widget.StatusLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** U.life, the community tab's live list: the rooms, and entering one. */
@RunWith(RobolectricTestRunner.class)
public class ULifeFramentTest {
    /**
     * Counting the requests to this path shows whether a tap on a room reached the server.
     */
    private static final String PLAY_LIST = HttpConstant.NEW_CHANGQING + "/api/watcher/playList";
    private final ShopServer server = AppServer.server();
    private MainActivity main;
    private View page;
    private ListView list;

    /** Opens the community tab's U.life page and waits for the rooms. */
    private void openULife() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = HomeScreens.openCommunityTab(main).getView().findViewById(R.id.tablayout);
        // Tab 2 is the U.life page.
        ShopScreens.tap(tabs.getTabAt(2).view);
        page = HomeScreens.fragment(main, ULifeFrament.class, shown -> true).getView();
        list = page.findViewById(R.id.liev_list_view);
        // the refresh header and the footer besides the rooms
        AppServer.waitUntil("the rooms", () -> list.getAdapter().getCount() > 2);
    }

    private View row(int room) {
        ListAdapter adapter = list.getAdapter();
        // A room's row sits after the list's header views, so its adapter position is the header
        // count plus the room's index. A null convertView makes the adapter build a fresh row.
        return adapter.getView(list.getHeaderViewsCount() + room, null, list);
    }

    private JsonObject room(String id) {
        return ShopServer.find(server.store.getAsJsonArray("live_rooms"), "id", id);
    }

    /** Taps the row of the room. */
    private void tapRoom(String id) {
        List<JsonObject> rooms = rooms();
        // Finds the room's index in store order and clicks its row with the same view, position
        // and item id that a real tap would pass. An id that is not in the store clicks nothing.
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).get("id").getAsString().equals(id)) {
                int position = list.getHeaderViewsCount() + i;
                list.performItemClick(row(i), position, list.getAdapter().getItemId(position));
            }
        }
    }

    private List<JsonObject> rooms() {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement room : server.store.getAsJsonArray("live_rooms")) {
            rooms.add(room.getAsJsonObject());
        }
        return rooms;
    }

    private static String prompt() {
        return ShopScreens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.prompt_message);
    }

    @Test
    public void listsTheRoomsLiveOnesByViewsOthersByTheirTime() {
        openULife();

        assertEquals(NetStatus.NORMAL, ((StatusLinearLayout) page.findViewById(R.id.live_lay)).getStatus());
        List<JsonObject> rooms = rooms();
        // The two items besides the rooms are the refresh header and the footer.
        assertEquals(rooms.size(), list.getAdapter().getCount() - 2);
        for (int i = 0; i < rooms.size(); i++) {
            JsonObject room = rooms.get(i);
            View row = row(i);
            assertEquals(room.get("live_name").getAsString(), ShopScreens.text(row, R.id.item_live_title));
            // A room with live_state "2" shows its view count, for example "观看人次：57" for 57 views;
            // any other state shows its start time.
            assertEquals("2".equals(room.get("live_state").getAsString()) ? "观看人次：" + room.get("view_times").getAsString()
                    : "开始时间：" + room.get("live_time").getAsString(), ShopScreens.text(row, R.id.item_live_time));
            String permission = room.get("live_permission_type").getAsString();
            // Permission type "1" shows as password access and "2" as given users; any other value
            // shows as open to all users.
            assertEquals("1".equals(permission) ? "密码访问" : "2".equals(permission) ? "指定用户" : "所有用户",
                    ShopScreens.text(row, R.id.item_live_permission));
        }
        // The live list is asked for in pages of ten.
        assertEquals("10", ShopScreens.lastRequest(HttpConstant.NEW_CHANGQING + "/api/watcher/liveList").param("page_size"));
    }

    @Test
    public void aLiveRoomOpensTheRoomsStreamAndCountsTheView() {
        openULife();
        // The view count is read before the tap, because entering the room raises it by one both
        // in the player's extra and in the store.
        int views = room("101").get("view_times").getAsInt();

        tapRoom("101");
        AppServer.waitUntil("the room", () -> shadowOf(main).peekNextStartedActivity() != null);

        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TCLivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(room("101").get("play_url").getAsString(), player.getStringExtra("play_url"));
        assertEquals(room("101").get("live_name").getAsString(), player.getStringExtra("room_title"));
        assertEquals(String.valueOf(views + 1), player.getStringExtra("lookNum"));
        assertEquals(views + 1, room("101").get("view_times").getAsInt());
        // A room without a password starts the player with isKeJian false.
        assertFalse(player.getBooleanExtra("isKeJian", true));
    }

    @Test
    public void aRoomNotStartedAPasswordAndAGivenUsersRoomAreChecked() {
        openULife();
        // The request count is read before the tap on room 104, which has not started. The prompt
        // is shown without asking the server, so the count stays the same.
        int asked = server.requestsTo(PLAY_LIST).size();

        tapRoom("104");
        assertEquals("该现场还未开始哟，请您在到达时间后再进行观看", prompt());
        assertEquals(asked, server.requestsTo(PLAY_LIST).size());

        // the password room asks for one; the server refuses a wrong one, and the prompt says why
        tapRoom("102");
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.password_input)).setText("1234");
        input.findViewById(R.id.password_confirm).performClick();
        AppServer.waitUntil("the refusal", () -> "密码错误".equals(prompt()));

        tapRoom("102");
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.password_input)).setText(room("102").get("password").getAsString());
        input.findViewById(R.id.password_confirm).performClick();
        AppServer.waitUntil("the room", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isKeJian", false));

        // a room for given users, and no login
        tapRoom("103");
        AppServer.waitUntil("the refusal", () -> "该现场仅限指定用户观看".equals(prompt()));
    }
}
