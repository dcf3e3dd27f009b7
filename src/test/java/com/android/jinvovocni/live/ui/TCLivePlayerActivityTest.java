/*
 * Opens TCLivePlayerActivity with the extras of room 101 from the server store, and checks
 * playback through Robolectric's ShadowMediaPlayer. Each data source must be registered with media
 * info or an exception before the player prepares it. The first test plays the first address. The
 * second makes that address fail so the second one plays, then makes both fail so the room shows
 * its error text.
 */
package com.android.jinvovocni.live.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.ShopScreens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import shopserver.ShopServer;

/** The live room that U.life opens (its extras as ULifeFramentTest sees them sent): the stream plays. */
@RunWith(RobolectricTestRunner.class)
public class TCLivePlayerActivityTest {
    /**
     * A field initializer, so it runs for each test instance and starts the shared server before
     * the room is looked up.
     */
    private final JsonObject room = ShopServer.find(AppServer.server().store.getAsJsonArray("live_rooms"), "id", "101");
    private TCLivePlayerActivity player;

    private void enter() {
        Intent intent = new Intent()
                .putExtra("fang_id", room.get("id").getAsString())
                .putExtra("room_title", room.get("live_name").getAsString())
                .putExtra("play_url", room.get("play_url").getAsString())
                .putExtra("play_url2", room.get("play_url2").getAsString())
                .putExtra("lookNum", "13")
                .putExtra("isKeJian", false);
        player = Robolectric.buildActivity(TCLivePlayerActivity.class, intent).setup().get();
        // Idles the main looper so posted work, such as preparing the stream, has finished before
        // the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataSource stream(String url) {
        // The key must be the full URL the player uses, so it is resolved through
        // OkhttpUtil.serverUrl; a relative path would not match the player's data source.
        return DataSource.toDataSource(OkhttpUtil.serverUrl(url));
    }

    private String text(int id) {
        return ShopScreens.text(player.getWindow().getDecorView(), id);
    }

    @Test
    public void playsTheRoomsStreamUnderItsTitle() {
        // Registers a 60000 ms stream with no preparation delay, so it is ready within the idle in
        // enter().
        ShadowMediaPlayer.addMediaInfo(stream(room.get("play_url").getAsString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        enter();

        assertEquals(room.get("live_name").getAsString(), text(R.id.tv_live_title));
        // The lookNum extra "13" is shown with the viewer suffix added.
        assertEquals("13人观看", text(R.id.tv_live_looknum));
        // The hidden loading bar and hidden state text mean the stream prepared without error.
        assertEquals(View.GONE, player.findViewById(R.id.pb_live_loading).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.tv_live_state).getVisibility());

        ShopScreens.tap(player.findViewById(R.id.iv_live_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void theSecondAddressStandsInForTheFirstAndWithBothGoneTheRoomSaysSo() {
        ShadowMediaPlayer.addException(stream(room.get("play_url").getAsString()), new IOException("no stream"));
        ShadowMediaPlayer.addMediaInfo(stream(room.get("play_url2").getAsString()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        enter();
        assertEquals(View.GONE, player.findViewById(R.id.pb_live_loading).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.tv_live_state).getVisibility());

        // The exception for the first address is still registered, so a fresh activity now finds
        // both addresses failing.
        ShadowMediaPlayer.addException(stream(room.get("play_url2").getAsString()), new IOException("no stream"));
        enter();
        // The state text says the live stream cannot be played for now.
        assertEquals("直播暂时无法播放，请稍后再试", text(R.id.tv_live_state));
    }
}
