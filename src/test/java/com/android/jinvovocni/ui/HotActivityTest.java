/*
 * Opens HotActivity on a screen 1600dp tall, so all seven popular goods from the test server are
 * laid out at once. It then checks each row's name, price and growth value, and the address a tap
 * opens, both logged in and not. The ShopScreens helpers read the laid-out rows by their name view
 * and return the last address opened.
 */
package com.android.jinvovocni.ui;

import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.rows;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shopserver.ShopServer;

/** 人气商品, reached through its registration: the popular goods, most popular first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HotActivityTest {
    private HotActivity screen;

    private void open() {
        AppServer.server();
        screen = Robolectric.buildActivity(HotActivity.class).setup().get();
        // Waits until exactly seven rows are laid out; on a shorter screen the recycler would bind
        // fewer rows and this wait would never be met.
        AppServer.waitUntil("the popular goods", () -> goods().size() == 7);
    }

    private List<View> goods() {
        return rows((RecyclerView) screen.findViewById(R.id.index_bottom_list), R.id.tv_cmddityname);
    }

    @Test
    public void theMostPopularGoodsShowWithPriceAndGrowthValueAndOpenWithTheToken() {
        AppServer.logIn("13800000012");
        // Changes product 7 in the store before the screen loads. Product 7 is the second row,
        // whose price is then expected to be cash alone.
        ShopServer.find(AppServer.server().store.getAsJsonArray("products"), "product_id", "7").addProperty("virtual_type", "1");
        open();

        assertEquals("人气商品", text(screen.getWindow().getDecorView(), R.id.tv_title));
        View first = goods().get(0);
        assertEquals("补水面膜 10片", text(first, R.id.tv_cmddityname));
        // The first row shows cash plus BU, and its growth value.
        assertEquals("¥59.00+1BU", text(first, R.id.tv_cmdprice));
        assertEquals("成长值  6", text(first, R.id.tv_cmdpv));
        assertEquals("坚果礼盒", text(goods().get(1), R.id.tv_cmddityname));
        assertEquals("not BU: cash alone", "¥99.00", text(goods().get(1), R.id.tv_cmdprice));
        tap(goods().get(1).findViewById(R.id.rl_onclick));
        // Logged in, the opened address carries the user's token and the app name as query
        // parameters.
        assertEquals("https://h5.shop.example/goods/7?token=token-13800000012&app_name=ohmyjvv_logintokenCq", openedUrl(screen));

        screen.findViewById(R.id.rl_message).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutALoginAProductOpensAsItIsAndNoGrowthValueShows() {
        open();

        // The growth value is INVISIBLE, not GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, goods().get(0).findViewById(R.id.tv_cmdpv).getVisibility());
        tap(goods().get(0).findViewById(R.id.rl_onclick));
        // With no login, the product address opens with no query added.
        assertEquals("https://h5.shop.example/goods/3", openedUrl(screen));
    }
}
