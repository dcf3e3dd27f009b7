/*
 * Checks the club management screen that opens from the My tab for member 13720000001. It covers
 * the grade and growth texts and the progress bar, the upgrade link, copying the invite code, and
 * the fans and customers screens that the screen opens. Each test logs in again before it runs.
 * One test raises the member's growth on the server and restores it in finally. Another overrides
 * the stored member type before the screen is built.
 */
package com.android.jinvovocni.ui.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.ui.store.CustomermntActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The club member's management: grade and growth, upgrade, invite code, the club's fans and customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubberManagerActivityTest {

    @Before
    public void logIn() {
        AppServer.server();
        AppServer.logIn("13720000001");
    }

    private static ClubberManagerActivity open() {
        Intent intent = AppServer.openFromMyTab(R.id.ll_mnt);
        // Makes sure the My tab's entry leads to this screen before the screen is built from its
        // intent.
        assertEquals(ClubberManagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ClubberManagerActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersGradeGrowthAndInviteCode() {
        ClubberManagerActivity club = open();
        // The growth and grade texts are filled once the server answers, so both are waited for
        // before the other texts are read.
        AppServer.waitUntil("the growth", () -> text(club, R.id.tv_spend).equals("85.5/100"));
        AppServer.waitUntil("the grade", () -> text(club, R.id.tv_cpv).equals("还差680成长值"));

        assertEquals("13720000001", text(club, R.id.tv_account));
        assertEquals("邀请码：M3001", text(club, R.id.tv_code));
        assertEquals("萌主", text(club, R.id.tv_c));
        assertEquals("萌导", text(club, R.id.tv_n));
        assertNotEquals("已完成", text(club, R.id.tv_isOk));
        ProgressBar grade = club.findViewById(R.id.pb_grade);
        // The bar's maximum is the next grade's requirement and its progress is the member's
        // growth, which agrees with the text above: 1000 - 320 = 680 still needed.
        assertEquals(1000, grade.getMax());
        assertEquals(320, grade.getProgress());
        assertEquals(View.VISIBLE, club.findViewById(R.id.ll_upClub).getVisibility());
    }

    @Test
    public void aMemberWithMoreGrowthThanTheNextGradeNeedsIsToldItIsReached() {
        // The member object is the one in the server's store, so the change is seen by the
        // screen's request. The old value is put back in finally so that other tests see 320
        // again.
        JsonObject member = AppServer.server().userByPhone("13720000001");
        JsonElement growth = member.get("cpv");
        member.addProperty("cpv", 1200); // the next grade needs 1000
        try {
            ClubberManagerActivity club = open();
            // With 1200 growth against a maximum of 1000, the bar shows 1000, because a
            // ProgressBar clamps its progress to its maximum.
            AppServer.waitUntil("the grade", () -> ((ProgressBar) club.findViewById(R.id.pb_grade)).getProgress() == 1000);
            assertEquals("成长值已达到", text(club, R.id.tv_cpv));
        } finally {
            member.add("cpv", growth);
        }
    }

    @Test
    public void aFounderSeesNoLevelBarAndNoNextLevel() {
        Intent intent = AppServer.openFromMyTab(R.id.ll_mnt);
        // The My tab is settled before the member type is written, and the type is written before
        // the screen is built, so the screen reads 40 when it is set up.
        MyTab.settle();
        SharedPrefData.putInt("newMemberType", 40); // 联合创始人, the top level
        ClubberManagerActivity club = Robolectric.buildActivity(ClubberManagerActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.pb_grade, R.id.tv_cpv, R.id.iv_start, R.id.tv_c, R.id.iv_end, R.id.tv_n}) {
            assertFalse(club.findViewById(id).isShown());
        }
        ((ScrollView) club.findViewById(R.id.iv_grade).getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        assertTrue(club.findViewById(R.id.ll_customermt).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void upgradeOpensTheUpgradeGoodsAndCopyPutsTheInviteCodeOnTheClipboard() {
        // The upgrade link is built from this stored base address followed by the upgrade goods
        // path.
        SharedPrefData.putString("spa_url", "https://spa.shop.example");
        ClubberManagerActivity club = open();

        club.findViewById(R.id.ll_upClub).performClick();
        Intent web = shadowOf(club).getNextStartedActivity();
        assertEquals(ShopWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://spa.shop.example/#/new_member/upgrade/goods_list", web.getStringExtra("url"));
        // Runs the work posted to the main looper by the first click before the copy button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        club.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) club.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare code, without the "邀请码：" label that the code's text view
        // shows.
        assertEquals("M3001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theClubsFansAreListedWithTheDayTheyCame() {
        ClubberManagerActivity club = open();
        club.findViewById(R.id.ll_fans).performClick();
        // The fans screen is built from the intent that the tap recorded.
        ClubPansLstActivity fans = Robolectric.buildActivity(ClubPansLstActivity.class, shadowOf(club).getNextStartedActivity()).setup().get();
        View list = fans.findViewById(R.id.recycler);
        AppServer.waitUntil("the fans", () -> AppServer.texts(list).contains("13900000011"));

        List<String> shown = AppServer.texts(list);
        assertTrue(shown.toString(), shown.contains("2026-01-16"));
        assertTrue(shown.contains("13900000012"));
        assertTrue(shown.contains("2026-01-18"));
    }

    @Test
    public void theClubsCustomersAreCountedAndListedByMonth() {
        ClubberManagerActivity club = open();
        club.findViewById(R.id.ll_customermt).performClick();
        CustomermntActivity customers = Robolectric.buildActivity(CustomermntActivity.class, shadowOf(club).getNextStartedActivity()).setup().get();
        View list = customers.findViewById(R.id.index_bottom_list);
        // Waits for the customer count before picking a month, so the month's list has not loaded
        // yet when the date is picked.
        AppServer.waitUntil("the count", () -> AppServer.texts(list).contains("1"));

        customers.findViewById(R.id.ll_choicetime).performClick();
        // Picks January 2026, the month of the customer dated 2026-01-15.
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 1, 1);
        AppServer.waitUntil("January's customers", () -> AppServer.texts(list).contains("萌新一号店"));
        assertTrue(AppServer.texts(list).contains("2026-01-15"));
        assertTrue(AppServer.texts(list).contains("2026年01月"));
    }
}
