/*
 * Checks the store's news and discovery screens. ServiceMntActivity lists what is on the store and
 * ServiceMntAndActivity lists what is not. Tests switch category with menu, read rows through the
 * StoreScreens helpers, and tap a row's btn_share to take an item off or put it on. They then
 * compare the toast with the store's news array in the server JSON. Tests that change that array
 * do so under the store lock, and the last one restores the array in a finally block.
 */
package com.android.jinvovocni.ui.store;

import static com.android.jinvovocni.ui.store.ShopOpeningMntActivityTest.menu;
import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The discoveries and news published on my store: seeing them, taking them off, putting them on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xxhdpi")
public class ServiceMntActivityTest {

    private static JsonArray newsOf(String storeId) {
        // Returns the live news array of the store with this id, so changes made through it change
        // the server's data. Callers that write take the store lock themselves.
        return ShopServer.find(AppServer.server().store.getAsJsonArray("stores"), "id", storeId).getAsJsonArray("news");
    }

    private static String web(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Asserts that the next start is the shop web view and returns its url extra.
        assertEquals(ShopWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private static void tap(View row) {
        // Clears the last toast first so the wait ends only on the answer to this tap.
        ShadowToast.reset();
        row.findViewById(R.id.btn_share).performClick();
        AppServer.waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void showsTheNewsAndDiscoveriesPublishedOnMyStore() {
        StoreManagementAct act = StoreManagementActTest.open("13800000001");
        act.findViewById(R.id.ll_servecemt).performClick();
        ServiceMntActivity service = Robolectric.buildActivity(ServiceMntActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        View root = service.getWindow().getDecorView();
        // Comparing the list's printed form requires exactly this one title, not merely that it be
        // present.
        until("the news", () -> "[平台新规解读]".equals(texts(root, R.id.tv_commodity_title).toString()));
        assertEquals("已上架资讯：1", text(root, R.id.tv_servicetotal));
        // A news item that is already on the store offers to take it off.
        assertEquals("下架", text(row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读"), R.id.btn_share));

        ListView menu = service.findViewById(R.id.recycler_classification);
        assertEquals("[资讯, 发现]", texts(menu, R.id.item_content).toString());
        // Index 1 of the category menu selects discoveries.
        menu(menu, 1);
        until("the discoveries", () -> "[春季穿搭发现]".equals(texts(root, R.id.tv_commodity_title).toString()));
        row(root, R.id.rl_item, R.id.tv_commodity_title, "春季穿搭发现").performClick();
        assertEquals(WebViewAPI.STORE_SERVICE + "1/service/1", web(service));
        // Opening a discovery records its type and id in SharedPrefData.
        assertEquals("1", SharedPrefData.getString("tjtype", ""));
        assertEquals("1", SharedPrefData.getString("tjproduct_id", ""));
    }

    @Test
    public void takesANewsItemOffMyStoreUnlessItIsOffAlready() {
        AppServer.logIn("13800000016");
        ServiceMntActivity service = Robolectric.buildActivity(ServiceMntActivity.class).setup().get();
        View root = service.getWindow().getDecorView();
        until("the news", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读") != null);
        synchronized (AppServer.server().store) {
            // With item 3 removed from store 16's news on the server, taking it off is refused and
            // the row stays.
            newsOf("16").remove(new JsonPrimitive(3));
        }
        tap(row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读"));
        assertEquals("下架失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读"));

        synchronized (AppServer.server().store) {
            // Item 3 is restored, so the second tap succeeds and removes it from the server and
            // the screen.
            newsOf("16").add(new JsonPrimitive(3));
        }
        tap(row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertFalse(newsOf("16").contains(new JsonPrimitive(3)));
        until("the row gone", () -> row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读") == null);
    }

    @Test
    public void putsADiscoveryOnMyStore() {
        AppServer.logIn("13800000016");
        ServiceMntAndActivity service = Robolectric.buildActivity(ServiceMntAndActivity.class).setup().get();
        View root = service.getWindow().getDecorView();
        // The screen's first category must load before the menu switch, or its answer could
        // replace the discovery list.
        until("the news not on the store", () -> texts(root, R.id.tv_commodity_title).contains("萌主成长指南"));
        menu(service.findViewById(R.id.recycler_classification), 1);
        until("the discoveries not on the store", () -> "[春季穿搭发现, 厨房收纳好物]".equals(texts(root, R.id.tv_commodity_title).toString()));
        assertEquals("上架", text(row(root, R.id.rl_item, R.id.tv_commodity_title, "春季穿搭发现"), R.id.btn_share));

        tap(row(root, R.id.rl_item, R.id.tv_commodity_title, "春季穿搭发现"));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // Putting on adds discovery 1 to store 16's news, and the item leaves this screen's list.
        assertTrue(newsOf("16").contains(new JsonPrimitive(1)));
        until("the rest", () -> "[厨房收纳好物]".equals(texts(root, R.id.tv_commodity_title).toString()));
        row(root, R.id.rl_item, R.id.tv_commodity_title, "厨房收纳好物").performClick();
        assertEquals(WebViewAPI.STORE_SERVICE + "16/service/5", web(service));

        // Back finishes with result code 1001 and a state extra of "1" for the screen that opened
        // it.
        service.findViewById(R.id.iv_title_back).performClick();
        assertTrue(service.isFinishing());
        assertEquals(1001, shadowOf(service).getResultCode());
        assertEquals("1", shadowOf(service).getResultIntent().getStringExtra("state"));
    }

    @Test
    public void twoDiscoveriesPutOnQuicklyBothLeaveTheList() {
        AppServer.logIn("13800000016");
        JsonArray before;
        synchronized (AppServer.server().store) {
            // A deep copy keeps the original contents, because the live array is changed below and
            // refilled in finally.
            before = newsOf("16").deepCopy();
            // Removing discovery 1 first makes both discoveries appear as not on the store.
            newsOf("16").remove(new JsonPrimitive(1));
        }
        try {
            ServiceMntAndActivity service = Robolectric.buildActivity(ServiceMntAndActivity.class).setup().get();
            View root = service.getWindow().getDecorView();
            until("the news not on the store", () -> texts(root, R.id.tv_commodity_title).contains("萌主成长指南"));
            menu(service.findViewById(R.id.recycler_classification), 1);
            until("the discoveries not on the store", () -> "[春季穿搭发现, 厨房收纳好物]".equals(texts(root, R.id.tv_commodity_title).toString()));

            // the second tap comes before the first answer
            row(root, R.id.rl_item, R.id.tv_commodity_title, "春季穿搭发现").findViewById(R.id.btn_share).performClick();
            // The second tap is sent without waiting for the first answer, so both requests are in
            // flight at once.
            row(root, R.id.rl_item, R.id.tv_commodity_title, "厨房收纳好物").findViewById(R.id.btn_share).performClick();
            // Both ids must reach the server and the list must end up empty, meaning neither
            // answer's reload brought a row back.
            until("both answers", () -> newsOf("16").contains(new JsonPrimitive(1)) && newsOf("16").contains(new JsonPrimitive(5))
                    && texts(root, R.id.tv_commodity_title).isEmpty());
        } finally {
            synchronized (AppServer.server().store) {
                JsonArray news = newsOf("16");
                // The live array is emptied and refilled in place, so the store keeps the same
                // array object with its earlier contents.
                while (news.size() > 0) {
                    news.remove(0);
                }
                news.addAll(before);
            }
        }
    }
}
