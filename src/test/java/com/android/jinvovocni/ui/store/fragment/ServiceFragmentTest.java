/*
 * Runs ServiceFragment through CommodityFragmentTest's host, web, backTo and wechat helpers, so it
 * logs in as the same shopkeeper and reads store 1. One test walks the article list, opens an
 * article page, switches to the second menu entry and shares an article from there. The other test
 * rebuilds the fragment's view and checks that the two menu entries are listed once.
 */
package com.android.jinvovocni.ui.store.fragment;

import static com.android.jinvovocni.ui.store.StoreScreens.frame;
import static com.android.jinvovocni.ui.store.StoreScreens.row;
import static com.android.jinvovocni.ui.store.StoreScreens.text;
import static com.android.jinvovocni.ui.store.StoreScreens.texts;
import static com.android.jinvovocni.ui.store.StoreScreens.until;
import static com.android.jinvovocni.ui.store.fragment.CommodityFragmentTest.backTo;
import static com.android.jinvovocni.ui.store.fragment.CommodityFragmentTest.host;
import static com.android.jinvovocni.ui.store.fragment.CommodityFragmentTest.web;
import static com.android.jinvovocni.ui.store.fragment.CommodityFragmentTest.wechat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** A store's articles, read or shared (ServiceFragment, which no screen hosts yet). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xxhdpi")
public class ServiceFragmentTest {

    @Test
    public void browsesAndSharesTheStoreArticles() {
        FragmentActivity host = host(new ServiceFragment());
        View root = host.getWindow().getDecorView();
        // Waiting on the exact title list rather than a count also proves that only one article
        // shows in the first entry.
        until("the news", () -> "[平台新规解读]".equals(texts(root, R.id.tv_commodity_title).toString()));
        ListView menu = host.findViewById(R.id.recycler_classification);
        assertEquals("[资讯, 发现]", texts(menu, R.id.item_content).toString());
        View news = row(root, R.id.rl_item, R.id.tv_commodity_title, "平台新规解读");
        assertEquals("分享", text(news, R.id.btn_share));
        news.performClick();
        // Unlike the goods URLs, the article URL carries no token or app name.
        assertEquals(WebViewAPI.STORE_SERVICE + "1/service/3", web(host));

        // Position 1 is the second of the two menu entries.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        until("the discoveries", () -> "[春季穿搭发现]".equals(texts(root, R.id.tv_commodity_title).toString()));
        row(root, R.id.rl_item, R.id.tv_commodity_title, "春季穿搭发现").findViewById(R.id.btn_share).performClick();
        // Idles so the share dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_weix).performClick();
        // An article share stores type "1" and the article's own id, here 1.
        assertEquals("1", SharedPrefData.getString("tjtype", ""));
        assertEquals("1", SharedPrefData.getString("tjproduct_id", ""));
        // The shared URL and title are checked through the log line the share writes, in which the
        // URL runs straight into "title ==" with no gap, so a change to that log format breaks
        // this check.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("url1 == " + WebViewAPI.STORE_SERVICE + "1/service/1title ==春季穿搭发现")));
        wechat();
    }

    @Test
    public void theMenuIsListedOnceAfterComingBack() {
        FragmentActivity host = host(new ServiceFragment());
        ListView menu = host.findViewById(R.id.recycler_classification);
        // Two entries means the menu is loaded before the view is rebuilt.
        until("the menu", () -> menu.getCount() == 2);
        backTo(host);
        // Lays the rebuilt rows out before texts reads them; a doubled menu would give four texts.
        frame();
        assertEquals("[资讯, 发现]", texts(menu, R.id.item_content).toString());
    }
}
