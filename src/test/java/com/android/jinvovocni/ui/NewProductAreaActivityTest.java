/*
 * Checks the 新萌主专区 screen, built directly from its activity class rather than reached by a tap.
 * open() optionally logs in and sets the identity category in prefs, then waits for the three
 * new-member goods that every test here expects. Filtering and sorting go through tapAndReload,
 * which waits for a new goods request and the new row count so the assertions never read the old
 * list. lastRequest is used to check the parameters the screen sent, and openedUrl checks which
 * web page a tap opened.
 */
package com.android.jinvovocni.ui;

import static com.android.jinvovocni.ui.ShopScreens.lastRequest;
import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.rows;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** 新萌主专区, reached through its registration: the new-member goods, their filter, sort and taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewProductAreaActivityTest {
    /**
     * Set by open(). A second call replaces it, as the login test does.
     */
    private NewProductAreaActivity screen;

    @Before
    public void startServer() {
        // Called only for its side effect, so the shared server is up before any screen is built.
        AppServer.server();
    }

    /** Opens the screen as the user with this phone, whose login gave this identity category. */
    private void open(String phone, int identityCategory) {
        // A null phone opens the screen without a login and leaves the prefs as they are.
        if (phone != null) {
            AppServer.logIn(phone);
            // Written after logIn so that this category is what the prefs hold when the screen
            // starts.
            SharedPrefData.putInt("IdentityCategory", identityCategory);
        }
        screen = Robolectric.buildActivity(NewProductAreaActivity.class).setup().get();
        // Three is the full new-member list, with no category or sort applied.
        AppServer.waitUntil("the new-member goods", () -> rows(list(R.id.index_bottom_list), R.id.tv_cmddityname).size() == 3);
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    private List<String> texts(int list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list(list), id)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** The list's row at the position, by the view id it holds and taps. */
    private View row(int list, int id, int position) {
        // The position counts only the rows that hold the id, in adapter order.
        return rows(list(list), id).get(position).findViewById(id);
    }

    /** The list header, which holds the banner and the category and price buttons. */
    private View header() {
        // The banner's parent is the list header, which holds the category and price buttons.
        return (View) screen.findViewById(R.id.banner).getParent();
    }

    private void tapAndReload(View view, int count) {
        // Counting goods requests before the tap lets the wait below tell a fresh answer from the
        // list already shown.
        int before = AppServer.server().requestsTo(HttpAPI.XS_GOODS).size();
        tap(view);
        AppServer.waitUntil("the goods again", () -> AppServer.server().requestsTo(HttpAPI.XS_GOODS).size() > before
                && rows(list(R.id.index_bottom_list), R.id.tv_cmddityname).size() == count);
    }

    @Test
    public void aNewMemberSeesTheNewMemberGoodsAndOpensOne() {
        open("13800000012", 1);

        assertEquals("新萌主专区", text(screen.getWindow().getDecorView(), R.id.tv_title));
        View first = rows(list(R.id.index_bottom_list), R.id.tv_cmddityname).get(0);
        assertEquals("无线耳机 Pro", text(first, R.id.tv_cmddityname));
        assertEquals("¥399.00+5BU", text(first, R.id.tv_cmdprice));
        assertEquals("PV  40", text(first, R.id.tv_cmdpv));
        // The goods request carries the id of the logged-in user.
        assertEquals("1012", lastRequest(HttpAPI.XS_GOODS).param("userId"));
        AppServer.waitUntil("the cart count", () -> "2".equals(text(screen.getWindow().getDecorView(), R.id.tv_shopping_number)));
        // The banner's first child is its pager. Its pages arrive separately from the goods, so
        // the test waits for one.
        ViewGroup pager = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0);
        AppServer.waitUntil("the banner", () -> pager.getChildCount() == 1);

        tap(first.findViewById(R.id.rl_onclick));
        // For a logged-in user the product page gets the user's token and the app_name parameter
        // added.
        assertEquals("https://h5.shop.example/goods/2?token=token-13800000012&app_name=ohmyjvv_logintokenCq", openedUrl(screen));
        tap(pager.getChildAt(0));
        // The banner page opens its own link without a token.
        assertEquals("https://h5.shop.example/activity/newmeng", openedUrl(screen));
    }

    @Test
    public void theCategoryPanelFiltersBySubCategoryAndBackToAll() {
        open("13800000012", 1);
        View panel = screen.findViewById(R.id.rl_allcls);
        // The category panel starts hidden, even though its list is loaded with the screen.
        assertEquals(View.GONE, panel.getVisibility());
        // the categories come with the screen (the list shows them when the panel opens)
        AppServer.waitUntil("the categories", () -> list(R.id.listView).getAdapter().getItemCount() == 4);

        tap(header().findViewById(R.id.ll_allclass));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(List.of("全部分类", "数码家电", "美妆个护", "食品生鲜"), texts(R.id.listView, R.id.tv_content));
        // 食品生鲜 has no subcategories, so a toast appears and no sub-list is shown.
        tap(row(R.id.listView, R.id.tv_content, 3));
        assertEquals("当前选项没有子分类", ShadowToast.getTextOfLatestToast());
        tap(row(R.id.listView, R.id.tv_content, 1));
        assertEquals(List.of("手机", "耳机"), texts(R.id.recycler_zilst, R.id.tv_content));

        // Picking 耳机 closes the panel, sends its category id and leaves one product.
        tapAndReload(row(R.id.recycler_zilst, R.id.tv_content, 1), 1);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("耳机", text(header(), R.id.tv_allclass));
        assertEquals("12", lastRequest(HttpAPI.XS_GOODS).param("category_id"));
        assertEquals(List.of("无线耳机 Pro"), texts(R.id.index_bottom_list, R.id.tv_cmddityname));

        tap(header().findViewById(R.id.ll_allclass));
        // 全部分类 resets the filter, sending category_id 0 and bringing back all three products.
        tapAndReload(row(R.id.listView, R.id.tv_content, 0), 3);
        assertEquals("0", lastRequest(HttpAPI.XS_GOODS).param("category_id"));
    }

    @Test
    public void priceSortsLowFirstThenHighFirst() {
        open("13800000012", 1);

        // The first price tap sends orderby 2 and the list comes back cheapest first. The second
        // tap sends 1 and the dearest item, 无线耳机 Pro, leads.
        tapAndReload(header().findViewById(R.id.ll_prece), 3);
        assertEquals("2", lastRequest(HttpAPI.XS_GOODS).param("orderby"));
        assertEquals(List.of("补水面膜 10片", "有机大米 5kg", "无线耳机 Pro"), texts(R.id.index_bottom_list, R.id.tv_cmddityname));
        tapAndReload(header().findViewById(R.id.ll_prece), 3);
        assertEquals("1", lastRequest(HttpAPI.XS_GOODS).param("orderby"));
        assertEquals("无线耳机 Pro", texts(R.id.index_bottom_list, R.id.tv_cmddityname).get(0));
    }

    @Test
    public void aProductIsOnlyForANewMengzhu() {
        // a 萌主 who is no new member
        open("13800000001", 1);
        tap(row(R.id.index_bottom_list, R.id.rl_onclick, 0));
        assertEquals("只限新萌主购买", ShadowToast.getTextOfLatestToast());
        assertNull(openedUrl(screen));

        // no 萌主: the tip's 确定 closes the screen
        SharedPrefData.putInt("IdentityCategory", 0);
        tap(row(R.id.index_bottom_list, R.id.rl_onclick, 0));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("成为萌主才能享受更多购买优惠！\n", text(tip.getWindow().getDecorView(), R.id.tv_content));
        tap(tip.findViewById(R.id.tv_sure));
        // The tip's 确定 closes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutALoginAProductOrTheCartAsksToLogIn() {
        open(null, 0);
        tap(row(R.id.index_bottom_list, R.id.rl_onclick, 0));
        // Without a login a product tap starts LoginActivity and finishes this screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Reopened with a login so the cart button opens the cart page instead of the login
        // screen.
        open("13800000012", 1);
        tap(screen.findViewById(R.id.rl_headshoppingcar));
        assertEquals(WebViewH5API.APP_CART + "?token=token-13800000012&app_name=ohmyjvv_logintokenCq", openedUrl(screen));
    }
}
