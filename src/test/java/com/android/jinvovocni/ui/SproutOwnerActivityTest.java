/*
 * Tests the 萌主专享 goods list against the local shop server, logged in as 13800000012 with
 * IdentityCategory 1 stored before each test. open builds the screen and waits for six goods rows.
 * tapAndReload taps a sort header and waits for both a new XS_GOODS request and six rows again,
 * and lastOrder reads that request's orderby. Product taps are judged by the URL opened or by the
 * prompt dialog shown. The paging test scrolls to the end and reports the list as idle until a
 * next page is requested and the footer says there is no more.
 */
package com.android.jinvovocni.ui;

import static com.android.jinvovocni.ui.ShopScreens.lastRequest;
import static com.android.jinvovocni.ui.ShopScreens.openedUrl;
import static com.android.jinvovocni.ui.ShopScreens.rows;
import static com.android.jinvovocni.ui.ShopScreens.tap;
import static com.android.jinvovocni.ui.ShopScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** 萌主专享: all 萌主 goods, sorted, and what a tap on one does (on a screen tall enough for all). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SproutOwnerActivityTest {
    /**
     * The screen under test, set by open or, in the paging test, built directly.
     */
    private SproutOwnerActivity screen;

    /**
     * IdentityCategory 1 is what lets a product tap open the page; the tap test later stores 3 to
     * get the prompt instead.
     */
    @Before
    public void logInAsMengzhu() {
        AppServer.server();
        AppServer.logIn("13800000012");
        SharedPrefData.putInt("IdentityCategory", 1);
    }

    /**
     * The wait ends only once six rows with a name view are laid out, the six 萌主 goods that the
     * assertions below expect.
     */
    private void open(Intent intent) {
        screen = Robolectric.buildActivity(SproutOwnerActivity.class, intent).setup().get();
        AppServer.waitUntil("the 萌主 goods", () -> goods().size() == 6);
    }

    /**
     * Rows of the goods list as ShopScreens.rows gives them for the name view id; firstName reads
     * the name in the first of them.
     */
    private List<View> goods() {
        return rows((RecyclerView) screen.findViewById(R.id.index_bot_list), R.id.tv_cmddityname);
    }

    private String firstName() {
        return text(goods().get(0), R.id.tv_cmddityname);
    }

    private void tapAndReload(int id) {
        // The request count is taken before the tap. Without it, the six rows already shown would
        // end the wait before the re-sorted list arrives.
        int before = AppServer.server().requestsTo(HttpAPI.XS_GOODS).size();
        screen.findViewById(id).performClick();
        AppServer.waitUntil("the sorted goods", () -> AppServer.server().requestsTo(HttpAPI.XS_GOODS).size() > before && goods().size() == 6);
    }

    private String lastOrder() {
        // The orderby parameter of the most recent XS_GOODS request, the sort the last tap asked
        // for.
        return lastRequest(HttpAPI.XS_GOODS).param("orderby");
    }

    @Test
    public void moreInTheMengTabListsAllMengGoodsSortedByPriceAndSales() {
        MainActivity main = ShopScreens.openShopTab();
        // The "more" entry in the shop tab starts this screen, and the test opens the intent that
        // the main activity started.
        main.findViewById(R.id.ll_gd).performClick();
        open(shadowOf(main).getNextStartedActivity());

        assertEquals("萌主专享", text(screen.getWindow().getDecorView(), R.id.tv_title));
        View first = goods().get(0);
        assertEquals("智能手机 X1", text(first, R.id.tv_cmddityname));
        assertEquals("¥1999.00+20BU", text(first, R.id.tv_cmdprice));
        assertEquals("成长值  200", text(first, R.id.tv_cmdpv));
        assertEquals("省400.00元", text(first, R.id.tv_shenq));

        // Each header toggles on a second tap: price gives orderby 2 and then 1, sales gives 3 and
        // then 4, and ll_zh gives 0. The first name shows the order changing with each of these.
        tapAndReload(R.id.ll_prece);
        assertEquals("2", lastOrder());
        assertEquals("补水面膜 10片", firstName());
        tapAndReload(R.id.ll_prece);
        assertEquals("1", lastOrder());
        assertEquals("智能手机 X1", firstName());
        tapAndReload(R.id.ll_sv);
        assertEquals("3", lastOrder());
        assertEquals("补水面膜 10片", firstName());
        tapAndReload(R.id.ll_sv);
        assertEquals("4", lastOrder());
        assertEquals("蓝牙音箱", firstName());
        tapAndReload(R.id.ll_zh);
        assertEquals("0", lastOrder());
        assertEquals("智能手机 X1", firstName());
    }

    @Test
    public void aProductOpensForAMengzhuAndOthersConfirmingThePromptAreSentBack() {
        // A plain intent with no extras is enough to open the screen.
        open(new Intent());

        tap(goods().get(0).findViewById(R.id.rl_onclick));
        // For a 萌主 the product page opens with the logged-in user's token, token-13800000012,
        // appended to the link.
        assertTrue(openedUrl(screen).startsWith("https://h5.shop.example/goods/1?token=token-13800000012&app_name="));

        // With IdentityCategory 3 the same tap shows a prompt instead of opening the page.
        SharedPrefData.putInt("IdentityCategory", 3);
        tap(goods().get(0).findViewById(R.id.rl_onclick));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("成为萌主才能享受更多购买优惠！", text(prompt.getWindow().getDecorView(), R.id.prompt_message));
        // The left button only dismisses the prompt; the screen stays open.
        tap(prompt.findViewById(R.id.prompt_left));
        assertFalse(screen.isFinishing());

        tap(goods().get(0).findViewById(R.id.rl_onclick));
        ShadowDialog.getLatestDialog().findViewById(R.id.prompt_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertNull(openedUrl(screen));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theEndOfTheListAsksForTheNextPageUntilOneIsEmpty() {
        // On this 640dp-high screen the rows no longer all fit, so the end of the list has to be
        // scrolled to.
        screen = Robolectric.buildActivity(SproutOwnerActivity.class).setup().get();
        XRecyclerView list = screen.findViewById(R.id.index_bot_list);
        // The wait needs the adapter to count more than six items and at least one goods row laid
        // out before paging starts.
        AppServer.waitUntil("the 萌主 goods", () -> list.getAdapter().getItemCount() > 6 && !goods().isEmpty());

        // a fling that comes to rest at the end of the list, once the list has laid it out
        int first = AppServer.server().requestsTo(HttpAPI.XS_GOODS).size();
        // Each pass scrolls to the last adapter position, lets the looper run 50 ms so the list
        // lays that position out, then calls onScrollStateChanged with IDLE as a fling coming to
        // rest would. The loop stops at the first new XS_GOODS request.
        AppServer.waitUntil("the next page", () -> {
            if (AppServer.server().requestsTo(HttpAPI.XS_GOODS).size() > first) {
                return true;
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            return false;
        });
        // The first request sent after the count asks for page 2.
        assertEquals("2", AppServer.server().requestsTo(HttpAPI.XS_GOODS).get(first).param("page"));
        // This keeps scrolling to the end until the footer shows "没有更多了", which the list shows
        // once a page comes back empty.
        AppServer.waitUntil("the end of the list", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return endShows(list, "没有更多了");
        });
        int asked = AppServer.server().requestsTo(HttpAPI.XS_GOODS).size();
        // Reporting idle again at the end sends no further request, since the count of XS_GOODS
        // requests stays the same.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(asked, AppServer.server().requestsTo(HttpAPI.XS_GOODS).size());
        // the six goods stay, the last of them at the end
        List<View> shown = goods();
        assertEquals("坚果礼盒", text(shown.get(shown.size() - 1), R.id.tv_cmddityname));
    }

    /** Whether the last row the list shows (its footer, at the end) holds the text. */
    private static boolean endShows(RecyclerView list, String text) {
        // Assumes the list has laid out at least one child and that its last child is a ViewGroup.
        // Returns the footer's visibility for the first TextView child whose text matches, and
        // false if no child matches.
        ViewGroup end = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        for (int i = 0; i < end.getChildCount(); i++) {
            if (end.getChildAt(i) instanceof TextView && text.equals(((TextView) end.getChildAt(i)).getText().toString())) {
                return end.isShown();
            }
        }
        return false;
    }
}
