/*
 * Tests withdrawing the balance to a bank card. withdrawing() opens the balance screen and takes
 * the intent its withdraw button starts, open() builds the withdrawal screen from that intent, and
 * submit() clicks commit between two runs of the main looper. The screen decides by weekday, so
 * setClockTo shifts the default time zone until the local date lands on the wanted day, and
 * restoreTheClock undoes the shift after each test. Results are read from the latest toast or
 * PublicDialog and from the server's store.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.PublicDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import shopserver.ShopServer;

/** Withdrawing the balance to a bank card: the bank pick, the weekday rule, the checks, the server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CashActivityTest {
    /**
     * The zone as it was before any test shifted it; TimeZone.setDefault is JVM-wide, so without
     * restoring it later tests would run on a moved clock.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ShopServer server;

    @Before
    public void logIn() {
        server = AppServer.server();
        AppServer.logIn("13719000001");
    }

    @After
    public void restoreTheClock() {
        TimeZone.setDefault(zone);
    }

    /** Sets the device clock (its zone) so that it is noon of the next such day of the week. */
    private static void setClockTo(int dayOfWeek) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The number of days ahead, from 0 to 6; it is 0 when today in UTC is already that day,
        // which then gives noon today.
        int days = (dayOfWeek - utc.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        long sinceMidnight = ((utc.get(Calendar.HOUR_OF_DAY) * 60L + utc.get(Calendar.MINUTE)) * 60 + utc.get(Calendar.SECOND)) * 1000;
        // Only the zone moves, not the instant: the offset is the days ahead plus noon, minus the
        // UTC time already past. At Friday 15:30:00 UTC, asking for Tuesday gives days = (3 - 6 +
        // 7) % 7 = 4 and sinceMidnight = 55,800,000. The offset is then 345,600,000 + 43,200,000 -
        // 55,800,000 = 333,000,000 ms, which is 92.5 hours, so the local clock reads Tuesday
        // 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (days * 86400000L + 12 * 3600000L - sinceMidnight), "Test"));
    }

    private static Intent withdrawing() {
        Intent intent = AppServer.openFromMyTab(R.id.ll_balance);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, intent).setup().get();
        // The withdrawal intent is the one btn_tixian started, taken from the balance screen's
        // shadow with whatever extras that screen set.
        balance.findViewById(R.id.btn_tixian).performClick();
        return shadowOf(balance).getNextStartedActivity();
    }

    private static CashActivity open() {
        return Robolectric.buildActivity(CashActivity.class, withdrawing()).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void submit(CashActivity cash) {
        // The first idle runs work still queued from typing or setup; the second runs what the
        // click posted, so its toast or dialog exists when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        cash.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a result dialog other than the given one shows. */
    private static boolean tipShown(Dialog other) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An earlier dialog stays the latest until a new one opens, so passing it as other makes a
        // wait hold out for a fresh one; a null latest dialog fails the instanceof check.
        return dialog instanceof PublicDialog && dialog != other && dialog.isShowing();
    }

    private static String tip(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private BigDecimal balance() {
        // Reads while holding the store's monitor, as the withdrawals loop does, so the read
        // cannot interleave with other code that locks the same object.
        synchronized (server.store) {
            return server.store.getAsJsonObject("accounts").getAsJsonObject("2901").get("pvMoney").getAsBigDecimal();
        }
    }

    @Test
    public void aWithdrawalToAPickedBankIsSubmittedOnATuesday() {
        setClockTo(Calendar.TUESDAY);
        CashActivity cash = open();
        assertEquals("李小萌", ((TextView) cash.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("110101199202021234", ((TextView) cash.findViewById(R.id.tv_carid)).getText().toString());

        cash.findViewById(R.id.ll_kaihuhang).performClick();
        Intent pick = shadowOf(cash).getNextStartedActivity();
        OpeningbankActivity banks = Robolectric.buildActivity(OpeningbankActivity.class, pick).setup().get();
        ViewGroup list = banks.findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("the banks", () -> AppServer.texts(list).contains("中国银行"));
        AppServer.rowShowing(list, "中国银行").findViewById(R.id.rl_onclick).performClick();
        assertTrue(banks.isFinishing());
        // The pick screen's result is handed back by hand, since Robolectric does not deliver
        // results between activities that were built separately.
        shadowOf(cash).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国银行", ((TextView) cash.findViewById(R.id.et_choice)).getText().toString());

        BigDecimal before = balance();
        type(cash, R.id.et_khwangdian, "西湖支行");
        type(cash, R.id.et_yinghkh, "6222000011112222");
        type(cash, R.id.et_cash, "200");
        type(cash, R.id.password_edit_text, "123456");
        ((CheckBox) cash.findViewById(R.id.cb_check)).setChecked(true);
        assertEquals("提交", ((TextView) cash.findViewById(R.id.btn_commit)).getText().toString());
        submit(cash);

        AppServer.waitUntil("the answer", () -> tipShown(null));
        assertEquals("您的提现申请已成功提交", tip(R.id.tv_title));
        assertEquals("提现申请通过后T+12（工作日）到账,若遇国家法定节假日则顺延", tip(R.id.tv_content));
        assertEquals(before.subtract(new BigDecimal("200")), balance());
        JsonObject sent = null;
        synchronized (server.store) {
            for (JsonElement withdrawal : server.store.getAsJsonArray("withdrawals")) {
                sent = withdrawal.getAsJsonObject();
            }
        }
        // The bank name is the picked bank and the typed branch joined by a hyphen.
        assertEquals("中国银行-西湖支行", sent.get("bankName").getAsString());
        assertEquals("6222000011112222", sent.get("bankCard").getAsString());
    }

    @Test
    public void eachCheckStopsTheWithdrawalInTurn() {
        // Counts the withdrawal requests made so far, so the end of the test can show that no
        // failed check sent one.
        int sent = server.requestsTo(HttpAPI.COMMISSION_TXDO).size();
        setClockTo(Calendar.FRIDAY);
        CashActivity cash = open();
        type(cash, R.id.password_edit_text, "123456");
        // On a Friday the commit button shows the weekday rule instead of 提交.
        assertEquals("每周二、三为提现日", ((TextView) cash.findViewById(R.id.btn_commit)).getText().toString());
        submit(cash);
        assertEquals("请在规定时间内操作此项功能", ShadowToast.getTextOfLatestToast());

        setClockTo(Calendar.WEDNESDAY);
        // The intent is taken before the phone is replaced, so only the withdrawal screen sees the
        // international number.
        Intent intent = withdrawing();
        SharedPrefData.putString("userphone", "852-61234567");
        cash = Robolectric.buildActivity(CashActivity.class, intent).setup().get();
        submit(cash);
        assertEquals("国际号暂未开通此功能", ShadowToast.getTextOfLatestToast());

        // Restored before the next open, so the remaining checks run for the usual phone.
        SharedPrefData.putString("userphone", "13719000001");
        cash = open();
        submit(cash);
        assertEquals("银行名称不能为空", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_choice, "中国银行");
        submit(cash);
        assertEquals("网点不能为空", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_khwangdian, "西湖支行");
        submit(cash);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_yinghkh, "6222000011112222");
        submit(cash);
        assertEquals("安全码不能为空", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.password_edit_text, "123456");
        for (String amount : new String[]{"", "abc", "99.99", "50000"}) {
            type(cash, R.id.et_cash, amount);
            // Every case gives the same message, so the toast is reset first; otherwise the
            // previous case's toast would pass this assertion.
            ShadowToast.reset();
            submit(cash);
            assertEquals(amount, "提现金额，必须大于等于100，小于5万", ShadowToast.getTextOfLatestToast());
        }
        // 100 clears the amount rule that 99.99 and 50000 failed, so the lower bound is inclusive
        // and the upper bound is not.
        type(cash, R.id.et_cash, "100");
        submit(cash);
        assertEquals("请选择公司代扣税费", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requestsTo(HttpAPI.COMMISSION_TXDO).size());

        // The page's ScrollView is the grandparent of tv_jine; once scrolled to the bottom, the
        // commit button must be visible on this 640dp-high screen.
        ScrollView page = (ScrollView) cash.findViewById(R.id.tv_jine).getParent().getParent();
        page.fullScroll(View.FOCUS_DOWN);
        assertTrue(cash.findViewById(R.id.btn_commit).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aRefusalShowsTheServersReasonAndALaterSubmitItsOwnResult() {
        setClockTo(Calendar.WEDNESDAY);
        CashActivity cash = open();
        type(cash, R.id.et_choice, "招商银行");
        type(cash, R.id.et_khwangdian, "滨江支行");
        type(cash, R.id.et_yinghkh, "6225000033334444");
        type(cash, R.id.et_cash, "100");
        ((CheckBox) cash.findViewById(R.id.cb_check)).setChecked(true);
        BigDecimal before = balance();

        // The first submit uses a code the server refuses, and the balance stays the same.
        type(cash, R.id.password_edit_text, "000000");
        submit(cash);
        AppServer.waitUntil("the refusal", () -> tipShown(null));
        assertEquals("您的提现申请失败", tip(R.id.tv_title));
        assertEquals("安全码错误", tip(R.id.tv_content));
        assertEquals(before, balance());
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.findViewById(R.id.tv_sure).performClick();

        type(cash, R.id.password_edit_text, "");
        type(cash, R.id.password_edit_text, "123456");
        submit(cash);
        // The refusal stays the latest dialog until the answer arrives, so the wait needs a dialog
        // other than it.
        AppServer.waitUntil("the acceptance", () -> tipShown(refusal));
        assertEquals("您的提现申请已成功提交", tip(R.id.tv_title));
        assertEquals(before.subtract(new BigDecimal("100")), balance());
    }
}
