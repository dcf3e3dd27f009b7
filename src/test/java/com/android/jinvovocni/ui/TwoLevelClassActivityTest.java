/*
 * Tests the sub-category screen for category 2 (美妆个护), comparing its tabs, requests and goods with
 * the server's store. openAt starts the activity with the id, title and position extras. It waits
 * until a TwoOtherFrament whose id argument matches the sub-category at that position exists, then
 * keeps that page's view and goods list in fields. subCategories and onlyProductOf derive the
 * expected titles, ids and products from the store's categories and products arrays instead of
 * fixed values.
 */
package com.android.jinvovocni.ui;

import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.bound;
import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.waitWithTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.fragment.TwoOtherFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens;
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

/** The sub-categories of a category, as its page's grid opens them (OtherFramentTest taps the icon). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class TwoLevelClassActivityTest {
    /**
     * JUnit creates a new instance for every test, so each test reads the server from AppServer
     * before openAt uses it.
     */
    private final ShopServer server = AppServer.server();
    private TwoLevelClassActivity screen;
    private View page;
    private RecyclerView list;

    /** Opens the sub-categories of 美妆个护 (id 2) at the icon position, and waits for that page's goods. */
    private void openAt(int position) {
        // All three extras are strings; the position is turned into text before it is put in.
        Intent intent = new Intent().putExtra("id", "2").putExtra("title", "美妆个护").putExtra("position", String.valueOf(position));
        screen = Robolectric.buildActivity(TwoLevelClassActivity.class, intent).setup().get();
        // The id of the sub-category at that tab position. Matching it against each page's "id"
        // argument picks out the page for the opened tab.
        String shown = String.valueOf(subCategories().get(position).get("id").getAsInt());
        waitWithTime("the sub-category page", () -> HomeScreens.fragment(screen, TwoOtherFrament.class,
                shownPage -> shown.equals(shownPage.getArguments().getString("id"))) != null);
        // The page is looked up again once the wait has seen it, and its goods list is kept for
        // the test.
        page = HomeScreens.fragment(screen, TwoOtherFrament.class, shownPage -> shown.equals(shownPage.getArguments().getString("id"))).getView();
        list = page.findViewById(R.id.index_bot_list);
        // the refresh header and the footer besides the goods
        waitWithTime("its goods", () -> list.getAdapter().getItemCount() > 2);
    }

    /**
     * Children of category 2 in the store's order. The test expects the tab titles in the same
     * order.
     */
    private List<JsonObject> subCategories() {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement category : server.store.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("parent_id").getAsInt() == 2) {
                children.add(category.getAsJsonObject());
            }
        }
        return children;
    }

    /**
     * The first product with that category id; when none exists it throws an AssertionError that
     * names the category, so the test fails there.
     */
    private JsonObject onlyProductOf(int category) {
        for (JsonElement product : server.store.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("category_id").getAsInt() == category) {
                return product.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods in " + category);
    }

    @Test
    public void showsEachSubCategoryAsATabAndOpensAtTheTappedOne() {
        // Opening at position 1 must select tab 1 and request CATE_GOODS for that sub-category's
        // id.
        openAt(1);

        assertEquals("美妆个护", ShopScreens.text(screen.getWindow().getDecorView(), R.id.tv_title));
        // The cart entry in the title bar is hidden on this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_headshoppingcar).getVisibility());
        TabLayout tabs = screen.findViewById(R.id.table_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (JsonObject child : subCategories()) {
            expected.add(child.get("category_title").getAsString());
        }
        assertEquals(expected, titles);
        assertEquals(1, tabs.getSelectedTabPosition());
        int shown = subCategories().get(1).get("id").getAsInt();
        assertEquals(String.valueOf(shown), ShopScreens.lastRequest(HttpAPI.CATE_GOODS).param("category_id"));
        // Adapter position 1 is the first product row, since position 0 holds the refresh header.
        assertEquals(onlyProductOf(shown).get("product_name").getAsString(), ShopScreens.text(bound(list, 1), R.id.tv_cmddityname));

        // Tapping rl_message finishes the screen.
        ShopScreens.tap(screen.findViewById(R.id.rl_message));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSubCategorysGoodsSortAndOpenWithoutALogin() {
        openAt(0);
        // Pairs of sort view and expected sortby: price gives 3 and then 2, sales gives 5 and then
        // 4, and ll_zh gives 1. These are different numbers from the orderby values of the 萌主
        // list.
        for (int[] sort : new int[][]{{R.id.ll_prece, 3}, {R.id.ll_prece, 2}, {R.id.ll_sv, 5}, {R.id.ll_sv, 4}, {R.id.ll_zh, 1}}) {
            // Counting first means the wait needs a new CATE_GOODS request, not just the rows
            // already shown.
            int before = server.requestsTo(HttpAPI.CATE_GOODS).size();
            ShopScreens.tap(page.findViewById(sort[0]));
            waitWithTime("the sorted goods", () -> server.requestsTo(HttpAPI.CATE_GOODS).size() > before && list.getAdapter().getItemCount() > 2);
            assertEquals(String.valueOf(sort[1]), ShopScreens.lastRequest(HttpAPI.CATE_GOODS).param("sortby"));
        }

        bound(list, 1).findViewById(R.id.rl_onclick).performClick();
        String link = onlyProductOf(subCategories().get(0).get("id").getAsInt()).get("link_url").getAsString();
        // No user is logged in here, so the token in the opened URL is empty after the product's
        // link_url.
        assertEquals(link + "?token=&app_name=ohmyjvv_logintokenCq", ShopScreens.openedUrl(screen));
    }
}
