/*
 * Checks the community tab of the main screen: its three pages, the discover and news lists, and
 * opening an article from each. The expected titles come from the server's news store, filtered by
 * type and cut to the first page of ten. The shown titles are read from the bound rows between
 * each list's refresh header and footer. A tap on a row must start the article's web page with the
 * article's id and type.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.bound;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.ui.fragment.ComsultationFrament;
import com.android.jinvovocni.ui.fragment.FindFrament;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.android.material.tabs.TabLayout;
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

/** The community tab: its three pages, the discoveries and the news, each opening its article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CommunityFramentTest {
    private final ShopServer server = AppServer.server();
    private MainActivity main;
    private CommunityFrament community;

    private void openCommunity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        community = HomeScreens.openCommunityTab(main);
    }

    private TabLayout tabs() {
        return community.getView().findViewById(R.id.tablayout);
    }

    /** The titles of the articles of the type, in the store's order. */
    private List<String> titlesOfType(int type) {
        List<String> titles = new ArrayList<>();
        for (JsonElement news : server.store.getAsJsonArray("news")) {
            // Stops at ten titles, because only the list's first page of ten is loaded.
            if (news.getAsJsonObject().get("type").getAsInt() == type && titles.size() < 10) {
                titles.add(news.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    /** The titles the page's list shows, after its refresh header and before its footer. */
    private static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Index 0 is the refresh header and the last item is the footer, so only the rows between
        // them are read.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            titles.add(ShopScreens.text(bound(list, i), R.id.tv_title));
        }
        return titles;
    }

    private JsonObject firstOfType(int type) {
        for (JsonElement news : server.store.getAsJsonArray("news")) {
            if (news.getAsJsonObject().get("type").getAsInt() == type) {
                return news.getAsJsonObject();
            }
        }
        // Fails the test when the store holds no article of the type, since every later check
        // needs one.
        throw new AssertionError("no news of type " + type);
    }

    @Test
    public void showsDiscoverNewsAndULifeAndSwitchesOnATap() {
        openCommunity();

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            titles.add(tabs().getTabAt(i).getText().toString());
        }
        // The tabs are, in order, discover, news and U.life.
        assertEquals(List.of("发现", "资讯", "U.life"), titles);
        ViewPager pager = community.getView().findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        ShopScreens.tap(tabs().getTabAt(1).view);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void discoverListsTheDiscoveries() {
        openCommunity();
        RecyclerView list = HomeScreens.fragment(main, FindFrament.class, page -> true).getView().findViewById(R.id.index_bottom_list);
        // More than two items means at least one article besides the header and the footer.
        AppServer.waitUntil("the discoveries", () -> list.getAdapter().getItemCount() > 2);

        assertEquals(titlesOfType(1), shownTitles(list));
        ShopServer.Request asked = ShopScreens.lastRequest(HttpAPI.NEWS_LIST);
        assertEquals("1", asked.param("type"));
        // The discover list asks for type 1 and starts at page 1.
        assertEquals("1", asked.param("page"));
        // The first row shows the first discovery's view count after the word "浏览", for example
        // "浏览 12" for 12 views.
        assertEquals("浏览 " + firstOfType(1).get("pv").getAsInt(), ShopScreens.text(bound(list, 1), R.id.tv_pv));
    }

    @Test
    public void aDiscoveryOpensItsArticle() {
        openCommunity();
        RecyclerView list = HomeScreens.fragment(main, FindFrament.class, page -> true).getView().findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("the discoveries", () -> list.getAdapter().getItemCount() > 2);

        bound(list, 1).findViewById(R.id.rl_onclick).performClick();

        String id = firstOfType(1).get("id").getAsString();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAPI.NEWS_DETAIL + id, article.getStringExtra("url"));
        // Discoveries open with tjtype "1". The article's id goes both into the intent and into
        // the stored preferences.
        assertEquals("1", article.getStringExtra("tjtype"));
        assertEquals(id, article.getStringExtra("tjproduct_id"));
        assertEquals(id, SharedPrefData.getString("tjproduct_id", ""));
    }

    @Test
    public void newsListsTheNewsAndOpensOne() {
        openCommunity();
        ShopScreens.tap(tabs().getTabAt(1).view);
        RecyclerView list = HomeScreens.fragment(main, ComsultationFrament.class, page -> true).getView().findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("the news", () -> list.getAdapter().getItemCount() > 2);

        assertEquals(titlesOfType(2), shownTitles(list));
        assertEquals("2", ShopScreens.lastRequest(HttpAPI.NEWS_LIST).param("type"));

        bound(list, 1).findViewById(R.id.rl_onclick).performClick();
        // Runs the work posted by the tap on the main looper before the started article is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAPI.NEWS_DETAIL + firstOfType(2).get("id").getAsString(), article.getStringExtra("url"));
        // News articles open with tjtype "2".
        assertEquals("2", article.getStringExtra("tjtype"));
    }
}
