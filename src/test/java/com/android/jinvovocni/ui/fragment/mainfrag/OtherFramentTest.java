/*
 * Robolectric tests of a category page of the home tab, checked against the shop server's store
 * JSON. openCategory builds a fresh MainActivity, selects the tab whose text is the category's
 * title, and finds the OtherFrament whose "id" argument matches. It then keeps that page and its
 * goods list in fields that the helpers and assertions share. Expected names are computed from the
 * store's products with the sort the test gives, then compared with the list rows between the two
 * headers and the footer. Sorting and paging are driven by taps and scrolls, and each is confirmed
 * by a new goods request recorded by the server.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.bound;
import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.waitWithTime;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.ui.ShopScreens;
import com.android.jinvovocni.ui.TwoLevelClassActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopServer;

/** A category page of the home tab: its banner, sub-category grid and goods, sorted and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OtherFramentTest {
    /**
     * JUnit makes a new instance for each test, so every test fetches the server again.
     */
    private final ShopServer server = AppServer.server();
    /**
     * main, page and list are set by openCategory; a second call in the same test replaces all
     * three.
     */
    private MainActivity main;
    private OtherFrament page;
    private RecyclerView list;

    /** Opens the home tab, taps the category's tab and waits for its goods. */
    private void openCategory(int id) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The predicate accepts any HomeMainFrament; the tab layout is searched within it.
        TabLayout tabs = HomeScreens.fragment(main, HomeMainFrament.class, home -> true).getView().findViewById(R.id.tablayout);
        // More than one tab means the category tabs have arrived, not just the first one.
        AppServer.waitUntil("the category tabs", () -> tabs.getTabCount() > 1);
        String title = category(id).get("category_title").getAsString();
        // The loop does not stop at a match, so if two titles were equal the later tab would end
        // up selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        page = HomeScreens.fragment(main, OtherFrament.class, other -> String.valueOf(id).equals(other.getArguments().getString("id")));
        list = page.getView().findViewById(R.id.index_bot_list);
        // The adapter holds a refresh header, the page header and a footer, so a count above 3
        // means at least one product row.
        waitWithTime("the category's goods", () -> list.getAdapter().getItemCount() > 3);
    }

    private JsonObject category(int id) {
        // The id is compared as a string; a category missing from the store yields a null that
        // later calls dereference.
        return ShopServer.find(server.store.getAsJsonArray("categories"), "id", String.valueOf(id));
    }

    /** The names of the goods shown, after the refresh header and the page's header, before the footer. */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Positions 2 to count - 2 are the products. For example, 14 items give positions 2 to 12,
        // which is 11 goods.
        for (int i = 2; i < list.getAdapter().getItemCount() - 1; i++) {
            names.add(ShopScreens.text(bound(list, i), R.id.tv_cmddityname));
        }
        return names;
    }

    /** The store's goods in the category or one under it, in the order given. */
    private List<JsonObject> goodsOf(int id, Comparator<JsonObject> order) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : server.store.getAsJsonArray("products")) {
            int in = element.getAsJsonObject().get("category_id").getAsInt();
            // Goods directly in the category and goods one level under it are both included;
            // deeper levels are not.
            if (in == id || category(in).get("parent_id").getAsInt() == id) {
                goods.add(element.getAsJsonObject());
            }
        }
        // List.sort is stable, so goods that tie keep their order in the store.
        goods.sort(order);
        return goods;
    }

    private static List<String> names(List<JsonObject> goods) {
        List<String> names = new ArrayList<>();
        for (JsonObject product : goods) {
            names.add(product.get("product_name").getAsString());
        }
        return names;
    }

    /** Taps a sort button of the page's header and waits for the goods in that order. */
    private String sortBy(int button) {
        // The count taken before the click makes the wait require a new request, not the one that
        // loaded the page.
        int before = server.requestsTo(HttpAPI.CATE_GOODS).size();
        page.header.findViewById(button).performClick();
        waitWithTime("the sorted goods", () -> server.requestsTo(HttpAPI.CATE_GOODS).size() > before
                && list.getAdapter().getItemCount() > 3);
        // Returns the sortby code that the page sent, for the caller to check.
        return ShopScreens.lastRequest(HttpAPI.CATE_GOODS).param("sortby");
    }

    @Test
    public void showsTheCategorysBannerAndGoods() {
        openCategory(1);

        // With no sort chosen, the goods appear in product_id order.
        assertEquals(names(goodsOf(1, Comparator.comparingInt(product -> product.get("product_id").getAsInt()))), shownNames());
        JsonObject first = goodsOf(1, Comparator.comparingInt(product -> product.get("product_id").getAsInt())).get(0);
        assertEquals("¥" + first.get("selling_price").getAsString() + "+" + first.get("bu").getAsString() + "BU",
                ShopScreens.text(bound(list, 2), R.id.tv_cmdprice));
        // Counts the store's banners that have location "10" and category "1", the number the
        // pager must show.
        int banners = 0;
        for (JsonElement banner : server.store.getAsJsonArray("banners")) {
            JsonObject b = banner.getAsJsonObject();
            banners += "10".equals(b.get("banner_location").getAsString()) && "1".equals(b.get("cate_id").getAsString()) ? 1 : 0;
        }
        // The ViewPager is the first child of the banner view.
        ViewPager pager = (ViewPager) ((ViewGroup) page.header.findViewById(R.id.banner)).getChildAt(0);
        AppServer.waitUntil("the banner", () -> pager.getAdapter() != null);
        assertEquals(banners, pager.getAdapter().getCount());
        assertEquals("10", ShopScreens.lastRequest(HttpAPI.GEB_BANNER).param("banner_location"));
    }

    @Test
    public void theSubCategoryGridShowsFromFiveSubCategories() {
        openCategory(1);
        // Category 1 shows no sub-category grid; category 2 has five sub-categories, and there the
        // grid shows all five.
        assertEquals(View.GONE, page.header.findViewById(R.id.recycler_itemlst).getVisibility());

        openCategory(2);
        RecyclerView grid = page.header.findViewById(R.id.recycler_itemlst);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bound(grid, 3).findViewById(R.id.v_line).getVisibility());
        // Only the last of the five cells hides its divider line.
        assertEquals(View.INVISIBLE, bound(grid, 4).findViewById(R.id.v_line).getVisibility());
    }

    @Test
    public void priceAndSalesSortBothWaysAndTheFirstButtonUndoes() {
        openCategory(1);
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(product -> product.get("selling_price").getAsDouble());
        Comparator<JsonObject> bySales = Comparator.comparingInt(product -> product.get("sales").getAsInt());

        // Each button toggles its order on a second tap: price gives 3 (ascending) then 2
        // (descending), sales gives 5 (descending) then 4 (ascending), and the first button (code
        // 1) restores product_id order.
        assertEquals("3", sortBy(R.id.ll_prece));
        assertEquals(names(goodsOf(1, byPrice)), shownNames());
        assertEquals("2", sortBy(R.id.ll_prece));
        assertEquals(names(goodsOf(1, byPrice.reversed())), shownNames());
        assertEquals("5", sortBy(R.id.ll_sv));
        assertEquals(names(goodsOf(1, bySales.reversed())), shownNames());
        assertEquals("4", sortBy(R.id.ll_sv));
        assertEquals(names(goodsOf(1, bySales)), shownNames());
        assertEquals("1", sortBy(R.id.ll_zh));
        assertEquals(names(goodsOf(1, Comparator.comparingInt(product -> product.get("product_id").getAsInt()))), shownNames());
    }

    @Test
    public void aProductOpensWithTheToken() {
        // Logging in before the page opens puts this user's token into the product link.
        AppServer.logIn("13800000002");
        openCategory(1);

        // Position 2 is the first product, which is the lowest product_id.
        bound(list, 2).findViewById(R.id.rl_onclick).performClick();

        String link = goodsOf(1, Comparator.comparingInt(product -> product.get("product_id").getAsInt())).get(0).get("link_url").getAsString();
        assertEquals(link + "?token=token-13800000002&app_name=ohmyjvv_logintokenCq", ShopScreens.openedUrl(main));
    }

    @Test
    public void aSubCategoryIconOpensTheSubCategoriesAtIt() {
        openCategory(2);

        bound(page.header.findViewById(R.id.recycler_itemlst), 1).findViewById(R.id.rl_onclick).performClick();

        // The sub-category screen gets the parent id, the parent's title and the position of the
        // tapped icon as a string.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TwoLevelClassActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        assertEquals(category(2).get("category_title").getAsString(), opened.getStringExtra("title"));
        assertEquals("1", opened.getStringExtra("position"));
    }

    /** Taps the tab of the category on the home tab shown, and waits for the page's answers. */
    private void selectCategory(int id) {
        // Unlike openCategory, this reuses the current main screen, so switching tabs keeps the
        // pages already built.
        TabLayout tabs = HomeScreens.fragment(main, HomeMainFrament.class, home -> true).getView().findViewById(R.id.tablayout);
        String title = category(id).get("category_title").getAsString();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        MyTab.settle();
    }

    /** Scrolls to the end of the goods until the next page is asked for, and waits for it. */
    private void loadMore() {
        int before = server.requestsTo(HttpAPI.CATE_GOODS).size();
        // Each round that sees no new request scrolls to the last row and reports an idle scroll
        // state to the list, until a goods request is recorded.
        waitWithTime("the next page", () -> {
            if (server.requestsTo(HttpAPI.CATE_GOODS).size() > before) {
                return true;
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return false;
        });
        MyTab.settle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void comingBackToACategoryShowsEachProductOnceAndTheLaterPagesLoadAgain() {
        JsonArray products = server.store.getAsJsonArray("products");
        Comparator<JsonObject> byId = Comparator.comparingInt(product -> product.get("product_id").getAsInt());
        List<JsonObject> added = new ArrayList<>();
        // The store is changed only while its lock is held, and the finally block takes the same
        // lock to undo the change.
        synchronized (server.store) {
            // eleven goods: a page of ten and one more
            JsonObject model = goodsOf(3, byId).get(0);
            for (int i = goodsOf(3, byId).size(); i < 11; i++) {
                JsonObject copy = model.deepCopy();
                copy.addProperty("product_id", 9000 + i);
                copy.addProperty("product_name", model.get("product_name").getAsString() + i);
                products.add(copy);
                added.add(copy);
            }
        }
        try {
            openCategory(3);
            List<String> all = names(goodsOf(3, byId));
            loadMore();
            assertEquals(all, shownNames());

            selectCategory(1);
            selectCategory(3);
            // On return to the category only the first page of ten goods shows, and loadMore must
            // bring back the eleventh without duplicates.
            assertEquals(all.subList(0, 10), shownNames());
            loadMore();
            assertEquals(all, shownNames());

            // to the end, then away and back: the second page still loads
            loadMore();
            selectCategory(1);
            selectCategory(3);
            loadMore();
            assertEquals(all, shownNames());
        } finally {
            synchronized (server.store) {
                added.forEach(products::remove);
            }
        }
    }
}
