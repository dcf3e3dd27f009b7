/*
 * Checks the balance screen's commission for a day. The test picks January 2026 in the month
 * dialog, opens the commission row and follows the intent it starts into the detail screen, whose
 * rows are then checked. Both activities are built directly with Robolectric from intents, the
 * first one taken from AppServer.openFromMyTab.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.MyTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The balance that the my tab opens for a user without a club account: a day's commission item by item. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BalanceActivityTest {

    /**
     * Every test runs as the same user, logged in after the server is started.
     */
    @Before
    public void logIn() {
        AppServer.server();
        AppServer.logIn("13719000001");
    }

    @Test
    public void aDaysCommissionOpensItemByItem() {
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, AppServer.openFromMyTab(R.id.ll_balance)).setup().get();
        // this month's answer (none for this user) lands before the pick, or its clear() could empty January's rows
        MyTab.settle();
        balance.findViewById(R.id.ll_choicetime).performClick();
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 1, 1);
        ViewGroup list = balance.findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("January's records", () -> AppServer.texts(list).contains("佣金"));
        // rowShowing finds the row with the given text; the click goes to its rl_onclick child,
        // which starts the detail screen.
        AppServer.rowShowing(list, "佣金").findViewById(R.id.rl_onclick).performClick();

        Intent intent = shadowOf(balance).getNextStartedActivity();
        // The started intent carries the item type as m_type_id, here 110 for the commission row.
        assertEquals("110", intent.getStringExtra("m_type_id"));
        BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class, intent).setup().get();
        ViewGroup items = detail.findViewById(R.id.index_bottom_list);
        // The detail rows load asynchronously, so all texts are read only after one expected item
        // appears.
        AppServer.waitUntil("the items", () -> AppServer.texts(items).contains("店铺销售佣金"));
        List<String> shown = AppServer.texts(items);
        assertTrue(shown.toString(), shown.contains("40.00"));
        assertTrue(shown.contains("推广佣金"));
        assertTrue(shown.contains("2026-01-15 23:59:59"));
    }
}
