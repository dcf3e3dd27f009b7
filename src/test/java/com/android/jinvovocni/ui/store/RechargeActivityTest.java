/*
 * Checks the recharge screen that moves money from the account's balance into its wallet. open
 * goes from the My tab's balance entry to BalanceActivity, clicks its recharge button and builds
 * RechargeActivity from the recorded intent. account reads decimals from the server's account
 * record under the store lock, so each test compares balances before and after a commit. An empty
 * amount is refused on the device, and an oversized one is refused by the server.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import shopserver.ShopServer;

/** Topping up the wallet from the balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private ShopServer server;

    @Before
    public void logIn() {
        server = AppServer.server();
        AppServer.logIn("13719000001");
    }

    private RechargeActivity open() {
        // The balance screen is reached through the My tab's balance entry, and its btn_czhi
        // starts the recharge screen.
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, AppServer.openFromMyTab(R.id.ll_balance)).setup().get();
        balance.findViewById(R.id.btn_czhi).performClick();
        return Robolectric.buildActivity(RechargeActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
    }

    private BigDecimal account(String key) {
        synchronized (server.store) {
            // Reads one decimal field from account "2901" under the store lock. getAsBigDecimal
            // keeps the stored scale, which matters for the equality checks below.
            return server.store.getAsJsonObject("accounts").getAsJsonObject("2901").get(key).getAsBigDecimal();
        }
    }

    private static void commit(RechargeActivity recharge, String money) {
        ((TextView) recharge.findViewById(R.id.et_khwangdian)).setText(money);
        // Idles after typing so text-change work runs before the commit click.
        shadowOf(Looper.getMainLooper()).idle();
        recharge.findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void aTopUpMovesTheMoneyFromTheBalanceIntoTheWallet() {
        RechargeActivity recharge = open();
        BigDecimal balance = account("pvMoney");
        BigDecimal wallet = account("cniWalletBalance");
        commit(recharge, "50");

        AppServer.waitUntil("the top-up", recharge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // BigDecimal.equals also compares scale, so for example 100 minus 50 only matches if the
        // server keeps the same scale it had before.
        assertEquals(balance.subtract(new BigDecimal("50")), account("pvMoney"));
        assertEquals(wallet.add(new BigDecimal("50")), account("cniWalletBalance"));
    }

    @Test
    public void anEmptyAmountIsRefusedAndTooMuchIsRefusedByTheServer() {
        RechargeActivity recharge = open();
        int sent = server.requestsTo(HttpAPI.PVTRANSFER_TOWALLET).size();
        // An empty amount gets a toast before any request: the transfer count is unchanged.
        commit(recharge, "");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requestsTo(HttpAPI.PVTRANSFER_TOWALLET).size());

        BigDecimal balance = account("pvMoney");
        // A large amount does reach the server. The refusal leaves the screen open and the balance
        // unchanged.
        commit(recharge, "1000000");
        AppServer.waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertEquals(balance, account("pvMoney"));
    }
}
