/*
 * Tests the search screen built without an intent for a logged-in store owner. A search is
 * triggered by typing and advancing the main looper's clock, and the found goods show in
 * index_bottom_list. Tests check one row's texts, the store_id sent with the search, the URLs that
 * tapping a row opens, and the share dialog's preferences and WeChat start. The ShopScreens
 * helpers read texts and rows, tap views and return the last opened URL.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.ShopScreens.lastRequest;
import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.rows;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** 搜索页面, reached through its registration: the goods of the user's store by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SeachActivityTest {
    /**
     * The query suffix that the opened store pages must end with for this logged-in account.
     */
    private static final String TOKEN = "token=token-13800000012&app_name=ohmyjvv_logintokenCq";
    private SeachActivity screen;
    private RecyclerView list;

    @Before
    public void openAsAStoreOwner() {
        // Only called so the server exists before the login; its return value is not kept.
        AppServer.server();
        AppServer.logIn("13800000012");
        screen = Robolectric.buildActivity(SeachActivity.class).setup().get();
        list = screen.findViewById(R.id.index_bottom_list);
    }

    /** Types the text and lets the search wait its second. */
    private void type(String text) {
        ((EditText) screen.findViewById(R.id.et_seach)).setText(text);
        // Typing alone sends nothing here. Advancing the clock by one second lets the search
        // queued by the text change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String tapAndOpen(int id) {
        // Taps a view inside the first found row and returns the URL that the screen opened in
        // response.
        tap(firstRow().findViewById(id));
        return openedUrl(screen);
    }

    private View firstRow() {
        List<View> rows = rows(list, R.id.rl_item);
        // Gives null while the list has no rows, which the wait conditions poll for.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Test
    public void aNameFindsTheStoresGoodsAndCancelClearsThem() {
        assertEquals("搜索页面", text(screen.getWindow().getDecorView(), R.id.tv_title));
        type("耳机");
        AppServer.waitUntil("the found goods", () -> firstRow() != null);

        View row = firstRow();
        assertEquals("无线耳机 Pro", text(row, R.id.tv_commodity_title));
        assertEquals("主动降噪", text(row, R.id.tv_commodity_content));
        // Price and bonus are joined as shown, with two decimal places.
        assertEquals("¥399.00+5BU", text(row, R.id.tommodity_price));
        assertEquals("分享 赚¥100.00", text(row, R.id.tv_buy));
        assertEquals("购买 省¥100.00", text(row, R.id.tv_sell));
        assertEquals(1, list.getAdapter().getItemCount());
        // The search is scoped to the owner's store: the last goods request carried store_id 12.
        assertEquals("12", lastRequest(HttpAPI.GOOS_STORE).param("store_id"));

        // Counts searches before cancel. After two further seconds on the clock the count must be
        // unchanged, so cancelling cleared the field and list without triggering a fresh search.
        int searches = AppServer.server().requestsTo(HttpAPI.GOOS_STORE).size();
        screen.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_seach)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(searches, AppServer.server().requestsTo(HttpAPI.GOOS_STORE).size());
    }

    @Test
    public void aFoundProductOpensItsStorePageOrItsOrder() {
        type("口红");
        AppServer.waitUntil("the found goods", () -> firstRow() != null);

        // The product page URL is built from store 12 and product 4, followed by the token suffix.
        // The sell view instead opens the order confirmation with the same ids.
        assertEquals(WebViewAPI.STORE_GOODS + "12/goods/4?" + TOKEN, tapAndOpen(R.id.rl_item));
        assertEquals(WebViewAPI.STORE_CONFIRM_ORDER + "12&product_id=4&" + TOKEN,
                tapAndOpen(R.id.ll_commoditysell));
    }

    @Test
    public void sharingAFoundProductSendsItToWeChatAndMarksTheShare() {
        type("音箱");
        AppServer.waitUntil("the found goods", () -> firstRow() != null);

        firstRow().findViewById(R.id.ll_share).performClick();
        // Idles so the share dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_weix).performClick();
        assertFalse(share.isShowing());
        // Choosing WeChat records the share type and product id in SharedPrefData and dismisses
        // the dialog.
        assertEquals("3", SharedPrefData.getString("tjtype", ""));
        assertEquals("6", SharedPrefData.getString("tjproduct_id", ""));
        Application app = RuntimeEnvironment.getApplication();
        // The WeChat start is recorded on the application, not the screen, so the wait peeks there
        // without consuming it.
        AppServer.waitUntil("the WeChat share", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WXEntryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
