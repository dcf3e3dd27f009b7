/*
 * Drives CommodityFragment inside a bare FragmentActivity against the fake shop server reached
 * through AppServer, checking goods rows, category filtering, the web pages a tap opens and the
 * share dialog. The static helpers host, web, backTo and wechat are also used by
 * ServiceFragmentTest. host logs in and attaches the fragment synchronously, so tests call it
 * before reading any view. web and wechat each take one launch intent off a queue. Waits go
 * through StoreScreens.until, which idles the main looper a frame at a time between checks,
 * because list rows only exist once laid out; the tall qualifier lets every row of these lists be
 * laid out at once.
 */
package com.android.jinvovocni.ui.store.fragment;

import static com.android.jinvovocni.ui.store.StoreScreens.frame;
import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** A store's goods by category, bought or shared (CommodityFragment, which no screen hosts yet). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xxhdpi")
public class CommodityFragmentTest {

    /** The fragment in a plain host, for the logged-in shopkeeper's store. */
    static FragmentActivity host(Fragment fragment) {
        // The phone number fixes the token and store seen by the server, so the expected URLs
        // below ("token-13800000001", store 1) change with it.
        AppServer.logIn("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow instead of commit makes the fragment's view exist when host returns; with
        // commit, the findViewById calls right after would find nothing until the looper idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    static String web(FragmentActivity host) {
        // Lets a click's posted work run, so the activity it starts is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks one
        // launch; if nothing was started, next is null and the test fails there.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The whole "url" extra is returned so callers compare store, item, token and app name
        // together.
        return next.getStringExtra("url");
    }

    /** Leaves the page for another and comes back to it, as the back key does: the page's view is made again. */
    static void backTo(FragmentActivity host) {
        // replace with addToBackStack drops the fragment's view but keeps the fragment, so popping
        // makes it build its view again.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // The plain commit is asynchronous; the frame lets it run so there is a transaction to
        // pop.
        frame();
        host.getSupportFragmentManager().popBackStackImmediate();
    }

    static void wechat() {
        until("WeChat's answer", () -> {
            // Polls launches recorded on the application rather than on the host; each poll takes
            // one intent, so launches of other activities are passed over until the
            // WXEntryActivity one turns up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && WXEntryActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void browsesTheStoreGoodsByCategoryAndBuysOne() {
        FragmentActivity host = host(new CommodityFragment());
        View root = host.getWindow().getDecorView();
        // Three titles means the goods list has loaded and been laid out; the count comes from the
        // fake server's data for store 1.
        until("the store's goods", () -> texts(root, R.id.tv_commodity_title).size() == 3);
        ListView menu = host.findViewById(R.id.recycler_classification);
        // The category list loads separately from the goods, so it needs its own wait.
        until("the categories", () -> menu.getCount() == 4);
        assertEquals("[全部分类, 数码家电, 美妆个护, 食品生鲜]", texts(menu, R.id.item_content).toString());
        // row returns null if no laid-out row shows this title, which would make the next lines
        // fail with a NullPointerException.
        View phone = row(root, R.id.rl_item, R.id.tv_commodity_title, "智能手机 X1");
        assertEquals("¥1999.00+20BU", text(phone, R.id.tommodity_price));
        assertEquals("购买 省¥400.00", text(phone, R.id.tv_sell));

        // getChildAt(2) only finds a view because every category row is laid out on this tall
        // screen; position 2 selects the third entry.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        // After filtering, exactly one goods title is left.
        until("the category's goods", () -> "[补水面膜 10片]".equals(texts(root, R.id.tv_commodity_title).toString()));
        View mask = row(root, R.id.rl_item, R.id.tv_commodity_title, "补水面膜 10片");
        // A tap on the row body opens the goods page for product 3 of store 1; ll_commoditysell on
        // the same row opens order confirmation instead.
        mask.performClick();
        assertEquals(WebViewAPI.STORE_GOODS + "1/goods/3?token=token-13800000001&app_name=YOUR_APP_NAME", web(host));
        mask.findViewById(R.id.ll_commoditysell).performClick();
        assertEquals(WebViewAPI.STORE_CONFIRM_ORDER + "1&product_id=3&token=token-13800000001&app_name=YOUR_APP_NAME", web(host));
    }

    @Test
    public void theCategoriesAreListedOnceAfterComingBack() {
        FragmentActivity host = host(new CommodityFragment());
        ListView menu = host.findViewById(R.id.recycler_classification);
        until("the categories", () -> menu.getCount() == 4);
        ShopServer server = AppServer.server();
        // The request count before leaving means the wait below needs a fresh CATE_LIST request,
        // not the first one.
        int asked = server.requestsTo(HttpAPI.CATE_LIST).size();
        backTo(host);
        // An adapter count of exactly four after the second load shows the categories were
        // replaced; an added-on second load would give eight.
        until("the categories again", () -> server.requestsTo(HttpAPI.CATE_LIST).size() > asked && menu.getAdapter().getCount() == 4);
        // Lays the rows out, since texts only sees views that exist.
        frame();
        assertEquals("[全部分类, 数码家电, 美妆个护, 食品生鲜]", texts(menu, R.id.item_content).toString());
    }

    @Test
    public void sharesAStoreProductToWeChat() {
        FragmentActivity host = host(new CommodityFragment());
        View root = host.getWindow().getDecorView();
        until("the store's goods", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "无线耳机 Pro") != null);
        // The same row and check run once for each of the dialog's two share targets.
        int[] targets = {R.id.ll_share_weix, R.id.ll_share_circlefriends};
        for (int target : targets) {
            // ll_commoditybuy on the row opens the share dialog.
            row(root, R.id.rl_item, R.id.tv_commodity_title, "无线耳机 Pro").findViewById(R.id.ll_commoditybuy).performClick();
            // Idles so the dialog is showing before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(target).performClick();
            // Picking a target leaves the share type and product id in SharedPrefData;
            // WXEntryActivityTest sets the same keys by hand. Goods give type "3" here, articles
            // "1" in ServiceFragmentTest.
            assertEquals("3", SharedPrefData.getString("tjtype", ""));
            assertEquals("2", SharedPrefData.getString("tjproduct_id", ""));
            // Takes this round's WeChat launch off the queue, so the next round waits for its own.
            wechat();
        }
    }
}
