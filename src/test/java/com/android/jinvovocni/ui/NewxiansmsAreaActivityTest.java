/*
 * Checks the 限时秒杀 screen of flash-sale goods. The first test reaches it the way a user does: it
 * builds the main screen, taps the home tab's 限时秒杀 entry and opens the intent that tap started.
 * The others build it from a bare intent. open() waits for the six goods the server lists. The
 * last test grows the server's seckill list to twelve to check that a second page is added after
 * the first ten, and removes its additions afterwards.
 */
package com.android.jinvovocni.ui;

import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.rows;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** 限时秒杀: the flash-sale goods that the home tab's 限时秒杀 opens (on a screen tall enough for all). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewxiansmsAreaActivityTest {
    private NewxiansmsAreaActivity screen;

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(NewxiansmsAreaActivity.class, intent).setup().get();
        // Six is the number of flash-sale goods in the server's list.
        AppServer.waitUntil("the flash-sale goods", () -> goods().size() == 6);
    }

    private List<View> goods() {
        return rows((RecyclerView) screen.findViewById(R.id.index_bottom_list), R.id.tv_cmddityname);
    }

    @Test
    public void theHomeTabsFlashSaleOpensTheGoodsAtTheirPromotionPrices() {
        AppServer.server();
        AppServer.logIn("13800000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home header is inflated only after its data arrives, so the entry may not exist
        // right after setup.
        AppServer.waitUntil("the home header", () -> main.findViewById(R.id.ll_xiansmslst) != null);
        main.findViewById(R.id.ll_xiansmslst).performClick();
        open(shadowOf(main).getNextStartedActivity());

        assertEquals("限时秒杀", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("智能手机 X1", text(goods().get(0), R.id.tv_cmddityname));
        // Flash-sale rows show the promotion price after the 促 ¥ prefix.
        assertEquals("促 ¥1699.00", text(goods().get(0), R.id.tv_cmdprice));
        assertEquals("坚果礼盒", text(goods().get(5), R.id.tv_cmddityname));
        assertEquals("促 ¥79.00", text(goods().get(5), R.id.tv_cmdprice));
        AppServer.waitUntil("the cart count", () -> "2".equals(text(screen.getWindow().getDecorView(), R.id.tv_shopping_number)));

        tap(goods().get(5).findViewById(R.id.rl_onclick));
        // The sixth product, goods 7, opens with the login token added.
        assertEquals("https://h5.shop.example/goods/7?token=token-13800000012&app_name=ohmyjvv_logintokenCq", openedUrl(screen));
        tap(screen.findViewById(R.id.rl_headshoppingcar));
        assertEquals(WebViewH5API.APP_CART + "?token=token-13800000012&app_name=ohmyjvv_logintokenCq", openedUrl(screen));
    }

    @Test
    public void withoutALoginAProductOpensAsItIsAndTheCartAsksToLogIn() {
        AppServer.server();
        // A bare intent with no login in this test.
        open(new Intent());

        tap(goods().get(0).findViewById(R.id.rl_onclick));
        // With no login the product page opens with no token or app_name added.
        assertEquals("https://h5.shop.example/goods/1", openedUrl(screen));
        tap(screen.findViewById(R.id.rl_headshoppingcar));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a screen shorter than a page of goods
    public void loadMoreAppendsTheGoodsAfterTheFirstTen() {
        ShopServer server = AppServer.server();
        JsonArray sales = server.store.getAsJsonObject("seckill").getAsJsonArray("goods");
        List<JsonElement> added = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        // The store object is locked while it is edited, so the array is changed as a single step.
        synchronized (server.store) {
            // twelve goods at prices of their own: a page of ten and two more
            for (int i = 0; i < 12; i++) {
                // Copies are made only past the existing entries. For example, with six goods,
                // copies for i 6 to 11 get prices 6.00 to 11.00, so the list ends with 促 ¥11.00.
                if (i >= sales.size()) {
                    JsonObject copy = sales.get(0).getAsJsonObject().deepCopy();
                    copy.addProperty("goods_promotion_price", i + ".00");
                    sales.add(copy);
                    added.add(copy);
                }
                prices.add("促 ¥" + sales.get(i).getAsJsonObject().get("goods_promotion_price").getAsString());
            }
        }
        // The finally block removes exactly the added copies, so later tests see the original six
        // goods.
        try {
            screen = Robolectric.buildActivity(NewxiansmsAreaActivity.class, new Intent()).setup().get();
            XRecyclerView list = screen.findViewById(R.id.index_bottom_list);
            AppServer.waitUntil("the first page", () -> !AppServer.column(list, R.id.tv_cmdprice).isEmpty());
            // The first page stops at ten goods.
            assertEquals(prices.subList(0, 10), AppServer.column(list, R.id.tv_cmdprice));
            // After loading more, all twelve appear in server order, with the extra two after the
            // first ten.
            AppServer.loadMore(list);
            assertEquals(prices, AppServer.column(list, R.id.tv_cmdprice));
        } finally {
            synchronized (server.store) {
                added.forEach(sales::remove);
            }
        }
    }
}
