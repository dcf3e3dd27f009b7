/*
 * Drives the first page of the home tab inside a Robolectric-built MainActivity against the
 * in-process ShopServer, and checks that the page's header, flash-sale list and clicks match the
 * server's JSON store. Each test except the pure formatting one calls openTodaysPicks first, which
 * fills the main, first, page, list and header fields that every helper reads. Expected values are
 * recomputed from server.store and from the last TIME_GOOSLIST request, so the checks follow
 * whichever time slot the app last asked for. Clicks are checked through started and openedUrl,
 * which idle the main looper and then take the next started activity's intent.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.bound;
import static com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens.waitWithTime;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.ui.NewxiansmsAreaActivity;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.SharedPrefData;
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

/**
 * Today's picks, the first page of the home tab: channels, ads, banners, the flash sale. On a tall
 * phone screen, so that the list shows its header (the slot tabs choose their slot once shown).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FirstFramentTest {
    /**
     * Created with the test instance, so it exists before the activity starts; requestsTo returns
     * what the app sent to one API path, and the helpers below count and read those requests.
     */
    private final ShopServer server = AppServer.server();
    private MainActivity main;
    private FirstFrament first;
    private View page;
    private View header;
    private RecyclerView list;

    /** Starts the app at its main screen and waits until today's picks show their flash-sale goods. */
    private void openTodaysPicks() {
        // setup() runs the activity through create, start, resume and visible, so the home
        // fragments are attached when the wait below begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The lambda assigns the field while it polls, so first holds the found FirstFrament once
        // the wait returns; HomeScreens.fragment also searches child fragment managers, which is
        // where pager pages sit.
        AppServer.waitUntil("today's picks", () -> (first = HomeScreens.fragment(main, FirstFrament.class, f -> true)) != null);
        page = first.getView();
        list = page.findViewById(R.id.index_bottom_list);
        // Reads the fragment's header field directly; the header helpers below look up their views
        // in it rather than in page.
        header = first.header;
        // the refresh header, the page's header and the footer besides the goods
        waitWithTime("the flash-sale goods", () -> list.getAdapter().getItemCount() > 3);
    }

    /** The flash-sale rows the list holds now, each bound by the list's adapter as it shows them. */
    private List<View> rows() {
        // Covers positions 2 up to itemCount - 2; for example, an item count of 6 gives positions
        // 2, 3 and 4, so three rows.
        List<View> rows = new ArrayList<>();
        // after the refresh header and the page's header, before the footer
        for (int i = 2; i < list.getAdapter().getItemCount() - 1; i++) {
            // bound creates and binds a fresh holder, so each returned view is a separate copy
            // that holds the adapter's texts and listeners, not the row laid out on screen.
            rows.add(bound(list, i));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private TabLayout slots() {
        return header.findViewById(R.id.tl_tablayout);
    }

    /** Chooses a slot tab, and waits for its goods. */
    private void chooseSlot(int tab) {
        // Returns early because the wait below needs a new TIME_GOOSLIST request, and reselecting
        // the current tab is not relied on to send one.
        if (slots().getSelectedTabPosition() == tab) {
            return;
        }
        // The request count before the click lets the wait tell that the tab's own request has
        // arrived.
        int before = server.requestsTo(HttpAPI.TIME_GOOSLIST).size();
        slots().getTabAt(tab).select();
        // Both conditions are needed: the new request, and a list filled past its three fixed
        // items.
        waitWithTime("the slot's goods", () -> server.requestsTo(HttpAPI.TIME_GOOSLIST).size() > before
                && list.getAdapter().getItemCount() > 3);
    }

    /** The offers of the time slot last asked for, in the store. */
    private List<JsonObject> lastSlotsOffers() {
        List<ShopServer.Request> asked = server.requestsTo(HttpAPI.TIME_GOOSLIST);
        // Takes the slot's value from the newest request, so after chooseSlot this is the chosen
        // slot.
        String value = asked.get(asked.size() - 1).param("value");
        List<JsonObject> offers = new ArrayList<>();
        // Keeps store order; callers compare these offers with the list rows by index, so the app
        // must show them in that same order.
        for (JsonElement offer : server.store.getAsJsonObject("seckill").getAsJsonArray("goods")) {
            if (offer.getAsJsonObject().get("value").getAsString().equals(value)) {
                offers.add(offer.getAsJsonObject());
            }
        }
        return offers;
    }

    private JsonObject product(JsonObject offer) {
        // Finds the store's product whose product_id matches the offer's, via ShopServer.find.
        return ShopServer.find(server.store.getAsJsonArray("products"), "product_id", offer.get("product_id").getAsString());
    }

    /** The ad block the answer's newad entry at this index became. */
    private View adBlock(int index) {
        // ll_dtgg holds one child block per newad entry, which the first test checks.
        return ((ViewGroup) header.findViewById(R.id.ll_dtgg)).getChildAt(index);
    }

    private Intent started() {
        // Idling runs the click's pending main-looper work, so an activity started with a delay is
        // queued before reading; getNextStartedActivity returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private String openedUrl() {
        Intent web = started();
        // Fails unless the next started activity is the shop web view; the URL travels in its
        // "url" extra.
        assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    @Test
    public void showsChannelsAdsBannersAndTheRunningSlotsGoods() {
        openTodaysPicks();

        JsonObject home = server.store.getAsJsonObject("home");
        RecyclerView channels = header.findViewById(R.id.recycler_itemlst);
        // One channel item per pingdao entry of the home answer.
        assertEquals(home.getAsJsonArray("pingdao").size(), channels.getAdapter().getItemCount());
        assertEquals(home.getAsJsonArray("newad").size(), ((ViewGroup) header.findViewById(R.id.ll_dtgg)).getChildCount());
        int homeBanners = 0;
        for (JsonElement banner : server.store.getAsJsonArray("banners")) {
            // Only banners whose banner_location is "1" are expected in the home pager.
            homeBanners += "1".equals(banner.getAsJsonObject().get("banner_location").getAsString()) ? 1 : 0;
        }
        // The banner view's first child is the ViewPager whose adapter count is compared.
        ViewPager banners = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(homeBanners, banners.getAdapter().getCount());

        // A selected position of -1 means no tab is chosen yet.
        waitWithTime("the running slot chosen", () -> slots().getSelectedTabPosition() >= 0);
        // The initially chosen tab is the one whose label ends in 正在抢, the running slot.
        assertTrue(slots().getTabAt(slots().getSelectedTabPosition()).getText().toString().endsWith("正在抢"));
        List<String> names = new ArrayList<>();
        for (View row : rows()) {
            names.add(text(row, R.id.tv_cmddityname));
        }
        List<String> expected = new ArrayList<>();
        for (JsonObject offer : lastSlotsOffers()) {
            expected.add(product(offer).get("product_name").getAsString());
        }
        // Names in list order must equal the running slot's product names in store order.
        assertEquals(expected, names);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheBannerShowsAndTheChannelGridBelowIt() {
        openTodaysPicks();
        View banner = header.findViewById(R.id.banner);
        RecyclerView channels = header.findViewById(R.id.recycler_itemlst);
        Rect shown = new Rect();
        // Converts 100dp to pixels with the screen density, so the banner must be at least 100dp
        // tall.
        assertTrue(banner.getHeight() >= 100 * banner.getResources().getDisplayMetrics().density);
        // A visible rect as tall as the view means the banner is not clipped by the screen.
        assertTrue(banner.getGlobalVisibleRect(shown) && shown.height() == banner.getHeight());

        // Scrolling by the banner's height brings the channel grid below it up into view.
        list.scrollBy(0, banner.getHeight());
        // The grid must be at least as tall as its first item, so one row of icons fits.
        assertTrue(channels.getHeight() >= channels.getChildAt(0).getHeight());
        assertTrue(channels.getGlobalVisibleRect(shown) && shown.height() == channels.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheAdsHaveTheBannersHeightAndAGoodsRowShowsWhole() {
        openTodaysPicks();
        ViewGroup ads = header.findViewById(R.id.ll_dtgg);
        List<ImageView> pictures = new ArrayList<>();
        for (int i = 0; i < ads.getChildCount(); i++) {
            ViewGroup block = (ViewGroup) ads.getChildAt(i);
            for (int j = 0; j < block.getChildCount(); j++) {
                // Each child of an ad block is taken as a picture; the cast fails if one is not an
                // ImageView.
                pictures.add((ImageView) block.getChildAt(j));
            }
        }
        // Waits for every drawable, so the heights below belong to loaded pictures.
        waitWithTime("the ad pictures", () -> pictures.stream().allMatch(picture -> picture.getDrawable() != null));
        int banner = header.findViewById(R.id.banner).getHeight();
        for (ImageView picture : pictures) {
            // Each ad picture must be exactly as tall as the banner, in pixels.
            assertEquals(banner, picture.getHeight());
        }

        ((StaggeredGridLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        // Gives the scroll a layout pass before the row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 2 is the first goods row after the refresh header and the page's header.
        View row = list.getLayoutManager().findViewByPosition(2);
        assertTrue(row.getHeight() < list.getHeight());
        Rect shown = new Rect();
        // Each part of the row must be visible over its whole height.
        for (int id : new int[]{R.id.iv_image, R.id.tv_cmddityname, R.id.tv_jinebu, R.id.tv_pv, R.id.btn_commit}) {
            View part = row.findViewById(id);
            assertTrue(part.getGlobalVisibleRect(shown) && shown.height() == part.getHeight());
        }
        assertEquals("马上抢", text(row, R.id.btn_commit));
    }

    @Test
    public void theRunningSlotCountsDownToItsEnd() {
        openTodaysPicks();
        // Two seconds let the countdown ticks run, so the hour, minute and second texts are
        // filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // If no slot matches the running value, end stays 0 and the check below fails.
        long end = 0;
        List<ShopServer.Request> asked = server.requestsTo(HttpAPI.TIME_GOOSLIST);
        String running = asked.get(asked.size() - 1).param("value");
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        for (JsonElement slot : server.store.getAsJsonObject("seckill").getAsJsonArray("slots")) {
            if (slot.getAsJsonObject().get("value").getAsString().equals(running)) {
                // End is local midnight today plus the slot's "end" hours, in epoch seconds; for
                // example, end 14 gives 14:00 today.
                end = now.toLocalDate().atStartOfDay(now.getZone()).plusHours(slot.getAsJsonObject().get("end").getAsInt()).toEpochSecond();
            }
        }
        // Shown seconds are hours * 3600 + minutes * 60 + seconds; for example, 1, 0 and 5 give
        // 3605.
        long shown = Long.parseLong(text(header, R.id.tv_xs)) * 3600 + Long.parseLong(text(header, R.id.tv_fz)) * 60
                + Long.parseLong(text(header, R.id.tv_hm));
        long left = end - System.currentTimeMillis() / 1000;
        // Five seconds of slack cover the clock moving between the app's tick and this reading.
        assertTrue(shown + " shown, " + left + " left", Math.abs(shown - left) <= 5);
    }

    @Test
    public void theCountdownCarriesFullMinutesAndHours() {
        // No activity is needed; the formatter is called on a bare instance.
        FirstFrament first = new FirstFrament();
        // 60 seconds carry into one full minute; the parts are joined with full-width colons.
        assertEquals("0：1：0", first.formatLongToTimeStr1(60L));
        assertEquals("1：0：5", first.formatLongToTimeStr1(3605L));
        // 3599 seconds stay just under an hour.
        assertEquals("0：59：59", first.formatLongToTimeStr1(3599L));
    }

    @Test
    public void anotherSlotListsItsGoods() {
        openTodaysPicks();

        // Tab 0 is the slot whose request asks for day "yesterday".
        chooseSlot(0);

        // The newest TIME_GOOSLIST request is the one that choosing tab 0 sent.
        ShopServer.Request asked = server.requestsTo(HttpAPI.TIME_GOOSLIST).get(server.requestsTo(HttpAPI.TIME_GOOSLIST).size() - 1);
        assertEquals("yesterday", asked.param("day"));
        assertEquals("1", asked.param("page"));
        assertEquals("往期回顾 爆品推荐", text(header, R.id.tv_mscontent));
        List<JsonObject> offers = lastSlotsOffers();
        List<View> rows = rows();
        // One row per offer of the chosen slot.
        assertEquals(offers.size(), rows.size());
        assertEquals(product(offers.get(0)).get("product_name").getAsString(), text(rows.get(0), R.id.tv_cmddityname));
    }

    @Test
    public void eachSlotTellsItsStateAndEachRowItsStock() {
        openTodaysPicks();

        for (int i = 0; i < slots().getTabCount(); i++) {
            String tab = slots().getTabAt(i).getText().toString();
            // For the tab selected at start, chooseSlot returns at once, so its rows are the ones
            // from the first load.
            chooseSlot(i);
            if (tab.endsWith("正在抢")) {
                // The running slot shows the countdown block and hides the caption.
                assertEquals(View.VISIBLE, header.findViewById(R.id.ll_time).getVisibility());
                assertEquals(View.GONE, header.findViewById(R.id.tv_mscontent).getVisibility());
            } else {
                // Any tab not ending in 昨日精选 or 已开抢 gets the third caption.
                String expected = tab.endsWith("昨日精选") ? "往期回顾 爆品推荐" : tab.endsWith("已开抢") ? "优选好物 先到先得" : "精品来袭 准点继续";
                assertEquals(tab, expected, text(header, R.id.tv_mscontent));
            }
            // a slot to come shows the limit, one open the stock left; a sold-out one says so
            List<JsonObject> offers = lastSlotsOffers();
            List<View> rows = rows();
            for (int j = 0; j < rows.size(); j++) {
                JsonObject offer = offers.get(j);
                int stock = offer.get("goods_inventory").getAsInt();
                String integral = offer.get("goods_promotion_integral").getAsString();
                // Expected price: ¥ plus the promotion price, then "+" integral "BU" only when the
                // integral is non-empty; for example, "9.9" and "100" give ¥9.9+100BU, and "9.9"
                // with "" gives ¥9.9.
                assertEquals("¥" + offer.get("goods_promotion_price").getAsString() + (integral.isEmpty() ? "" : "+" + integral + "BU"),
                        text(rows.get(j), R.id.tv_jinebu));
                // Stock 0 takes precedence, so a sold-out offer shows 已售罄 in any slot.
                assertEquals(stock == 0 ? "已售罄" : tab.endsWith("即将开抢") ? "即将开抢" : "马上抢", text(rows.get(j), R.id.btn_commit));
                // The limit wording appears only for an upcoming slot with stock; otherwise the
                // text shows the stock left with two leading spaces, even when it is 0.
                assertEquals(stock != 0 && tab.endsWith("即将开抢") ? "限量: " + stock + "件" : "  仅剩" + stock + "件",
                        text(rows.get(j), R.id.tv_count));
            }
        }
    }

    @Test
    public void aFlashSaleRowOpensItsProductWithTheToken() {
        // Logs in before the activity starts, so the page appends that user's token to links.
        AppServer.logIn("13800000002");
        openTodaysPicks();

        View row = rows().get(0);
        String link = product(lastSlotsOffers().get(0)).get("link_url").getAsString();
        // The click goes to the bound copy's rl_onclick, relying on the adapter to set the
        // listener while binding.
        row.findViewById(R.id.rl_onclick).performClick();
        // The product link gets the token and app_name query parameters appended.
        assertEquals(link + "?token=token-13800000002&app_name=ohmyjvv_logintokenCq", openedUrl());
    }

    @Test
    public void aBannerOpensItsPage() {
        openTodaysPicks();

        ViewPager banners = (ViewPager) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        ((View) banners.getAdapter().instantiateItem(banners, 0)).performClick();

        // Takes the first home-location banner's URL in store order, matching pager page 0.
        String first = "";
        for (JsonElement banner : server.store.getAsJsonArray("banners")) {
            if (first.isEmpty() && "1".equals(banner.getAsJsonObject().get("banner_location").getAsString())) {
                first = banner.getAsJsonObject().get("banner_url").getAsString();
            }
        }
        // With no login, the token parameter is present but empty.
        assertEquals(first + "?token=&app_name=ohmyjvv_logintokenCq", openedUrl());
    }

    @Test
    public void aChannelIconOpensItsLink() {
        openTodaysPicks();

        RecyclerView channels = header.findViewById(R.id.recycler_itemlst);
        // Channel position 1 corresponds to pingdao entry 1.
        bound(channels, 1).findViewById(R.id.rl_onclick).performClick();

        // A channel link opens as stored, with no token added.
        assertEquals(server.store.getAsJsonObject("home").getAsJsonArray("pingdao").get(1).getAsJsonObject().get("link_url").getAsString(),
                openedUrl());
    }

    @Test
    public void anAdOpensItsPage() {
        AppServer.logIn("13800000002");
        openTodaysPicks();

        // The first picture of the first ad block corresponds to info[0] of newad entry 0.
        adBlock(0).findViewById(R.id.iv_guanggao1).performClick();

        JsonObject ad = server.store.getAsJsonObject("home").getAsJsonArray("newad").get(0).getAsJsonObject()
                .getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals(ad.get("url").getAsString() + "?token=token-13800000002&app_name=ohmyjvv_logintokenCq", openedUrl());
    }

    @Test
    public void anInAppAdOpensTheCommunityPageItNamesAndAPlainOneNothing() {
        openTodaysPicks();

        // the three-picture block: in-app "ulife", a web page, and one that opens nothing
        adBlock(1).findViewById(R.id.iv_guangg).performClick();
        // This picture starts no activity.
        assertNull(started());

        // This picture switches the main screen to the community tab instead of starting an
        // activity.
        adBlock(1).findViewById(R.id.iv_guanggao2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommunityFrament community = HomeScreens.fragment(main, CommunityFrament.class, fragment -> !fragment.isHidden());
        // The community page opens at its tab 2.
        assertEquals(2, ((TabLayout) community.getView().findViewById(R.id.tablayout)).getSelectedTabPosition());
        // The faxian_zixun_ulife preference reads back empty after the switch.
        assertEquals("", SharedPrefData.getString("faxian_zixun_ulife", ""));
    }

    @Test
    public void theFlashSaleHeadOpensTheFlashSaleList() {
        openTodaysPicks();

        header.findViewById(R.id.ll_xiansmslst).performClick();

        // The head of the flash-sale block starts NewxiansmsAreaActivity.
        assertEquals(NewxiansmsAreaActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theActivityBarOpensTheTasksAndClosesOnItsCross() {
        openTodaysPicks();

        // Tapping the bar itself opens the task screen.
        page.findViewById(R.id.rl_head_close).performClick();
        assertEquals(MyTaskActivity.class.getName(), started().getComponent().getClassName());

        // Its cross hides the whole bar.
        page.findViewById(R.id.icon_close).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rl_head_close).getVisibility());
    }

    @Test
    public void pastTheHeadTheSlotsStickAndBackToTopGoesUpAgain() {
        openTodaysPicks();
        // The sticky copy of the slot tabs lives in the page, outside the list.
        View sticky = page.findViewById(R.id.tablayout_dibu);
        // Lets the start-up work settle, so the hidden state is final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, sticky.getVisibility());

        list.scrollBy(0, 10000);
        // A synthetic move event follows the scroll, so that code reacting to touches also updates
        // the sticky tabs.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
        // A short idle lets the visibility change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, sticky.getVisibility());

        page.findViewById(R.id.iv_zhiding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, sticky.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_zhiding).getVisibility());
        // Back-to-top leaves the header at the list's top, with both sticky tabs and the button
        // hidden again.
        assertEquals(0, header.getTop());
    }

    @Test
    public void aStoredLoginRefreshesTheProfileSilently() {
        // logIn returns the server's user; the stale nickname and isSigned values written next
        // stand in for an older stored profile.
        JsonObject user = AppServer.logIn("13800000001");
        SharedPrefData.putString("nickName", "旧昵称");
        SharedPrefData.putInt("isSigned", 5);

        openTodaysPicks();

        // Waits until the stored nickname changes, which shows the profile request has finished.
        AppServer.waitUntil("the profile", () -> !"旧昵称".equals(SharedPrefData.getString("nickName", "")));
        assertEquals(user.get("nickName").getAsString(), SharedPrefData.getString("nickName", ""));
        assertEquals(user.get("isSigned").getAsInt(), SharedPrefData.getInt("isSigned", -1));
        // The store id comes from the user's store_info object.
        assertEquals(user.getAsJsonObject("store_info").get("id").getAsString(), SharedPrefData.getString("store_id", ""));
    }
}
