/*
 * Tests the home tab's container inside MainActivity: its category tabs, its pager, the cart badge
 * and the message, search and cart shortcuts. Each test calls openHome first, which builds the
 * activity, takes the HomeMainFrament's view from the top-level fragments and waits for the
 * category tabs. Expected values come from the ShopServer store and its recorded requests, and
 * clicks are checked through the next started activity's intent.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.ui.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The home tab's frame: the category tabs, the cart badge and the three shortcuts of its title bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeMainFramentTest {
    private MainActivity main;
    private View home;

    /** Starts the app at its main screen, as the splash leaves it, and waits for the category tabs. */
    private void openHome() {
        // Ensures the shared server exists before the activity sends its first requests.
        AppServer.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the activity's top-level fragments are searched, so home stays null if no
        // HomeMainFrament sits there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMainFrament) {
                home = fragment.getView();
            }
        }
        // More than one tab means at least one category arrived after the fixed first tab.
        AppServer.waitUntil("the category tabs", () -> tabs().getTabCount() > 1);
    }

    private TabLayout tabs() {
        return home.findViewById(R.id.tablayout);
    }

    private String openedUrl() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    @Test
    public void opensWithTodaysPicksThenTheTopCategories() {
        openHome();

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getTabCount(); i++) {
            titles.add(tabs().getTabAt(i).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        // The fixed first tab comes before the categories with parent_id 0, which follow in store
        // order.
        expected.add("今日精选");
        for (JsonElement category : AppServer.server().store.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("parent_id").getAsInt() == 0) {
                expected.add(category.getAsJsonObject().get("category_title").getAsString());
            }
        }
        assertEquals(expected, titles);
        // The first category request asks for id "0".
        assertEquals("0", AppServer.server().requestsTo(HttpAPI.CATE_LIST).get(0).param("id"));
    }

    @Test
    public void aCategoryTabShowsThatCategorysGoods() {
        openHome();
        ShopServer server = AppServer.server();
        int before = server.requestsTo(HttpAPI.CATE_GOODS).size();

        tabs().getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        // Selecting tab 2 moves the pager to page 2.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.home_viewPager)).getCurrentItem());
        AppServer.waitUntil("the goods of 美妆个护", () -> server.requestsTo(HttpAPI.CATE_GOODS).size() > before);
        // The first request after the click, at index before, must ask for category "2".
        assertEquals("2", server.requestsTo(HttpAPI.CATE_GOODS).get(before).param("category_id"));
    }

    @Test
    public void theBadgeShowsHowManyGoodsTheCartHolds() {
        JsonObject user = AppServer.logIn("13800000001");
        openHome();

        int count = 0;
        // Sums num over the user's cart items whose cart_type is "1"; for example, items with num
        // 2 and 3 give "5".
        for (JsonElement item : AppServer.server().store.getAsJsonObject("carts").getAsJsonArray(user.get("userId").getAsString())) {
            if ("1".equals(item.getAsJsonObject().get("cart_type").getAsString())) {
                count += item.getAsJsonObject().get("num").getAsInt();
            }
        }
        String expected = String.valueOf(count);
        TextView badge = home.findViewById(R.id.tv_shopping_number);
        AppServer.waitUntil("the cart count", () -> expected.equals(badge.getText().toString()));
        // The badge is hidden when the count is 0.
        assertEquals(count > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
    }

    @Test
    public void messagesOpenWithTheToken() {
        AppServer.logIn("13800000002");
        openHome();

        home.findViewById(R.id.rl_message).performClick();
        // The message page URL gets the token and app_name query parameters.
        assertEquals(WebViewH5API.APP_CANEWS + "?token=token-13800000002&app_name=ohmyjvv_logintokenCq", openedUrl());
    }

    @Test
    public void theCartOpensWithTheToken() {
        AppServer.logIn("13800000002");
        openHome();

        home.findViewById(R.id.rl_headshoppingcar).performClick();
        assertEquals(WebViewH5API.APP_CART + "?token=token-13800000002&app_name=ohmyjvv_logintokenCq", openedUrl());
    }

    @Test
    public void searchKeepsItsTypeAndAddsTheToken() {
        AppServer.logIn("13800000002");
        openHome();

        home.findViewById(R.id.rl_search).performClick();
        // Parsed as a Uri, the query parameters can be checked regardless of their order.
        Uri search = Uri.parse(openedUrl());
        assertEquals("1", search.getQueryParameter("search_type"));
        assertEquals("token-13800000002", search.getQueryParameter("token"));
    }

    @Test
    public void theCartWithoutALoginGoesToTheLoginInstead() {
        openHome();

        home.findViewById(R.id.rl_headshoppingcar).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Without a login, the cart click starts the login screen and finishes the main activity.
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheTitleBarIsOneRowWithItsBadgesAndTheTabsBeginBelowIt() {
        AppServer.logIn("13800000001");
        openHome();
        TextView badge = home.findViewById(R.id.tv_shopping_number);
        // This user's cart gives a badge of "1"; the wait makes the badge visible before layout is
        // measured.
        AppServer.waitUntil("the cart count", () -> "1".equals(badge.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        HomeScreens.assertTitleBarInOneRow(home, R.id.rl_search);
        // The tabs must begin within 100dp of the screen's top, converted to pixels by the
        // density.
        assertTrue(HomeScreens.top(tabs()) < 100 * home.getResources().getDisplayMetrics().density);
    }
}
