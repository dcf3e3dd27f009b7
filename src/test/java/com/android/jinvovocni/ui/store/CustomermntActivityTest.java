/*
 * Covers two screens of the store hub. The first is the customer list, built from
 * PansLstActivityTest.fromHub, which counts customers and reloads for a month picked in the date
 * dialog. The second is the hub itself, whose customer and fan entries only show a toast when the
 * logged-in user's store is not open.
 */
package com.android.jinvovocni.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.SharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store's customers by month, and the hub's entries that a store not open keeps shut. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CustomermntActivityTest {

    @Before
    public void startServer() {
        AppServer.server();
    }

    @Test
    public void theCustomersAreCountedAndListedByMonth() {
        AppServer.logIn("13718000001");
        CustomermntActivity customers = Robolectric.buildActivity(CustomermntActivity.class, PansLstActivityTest.fromHub(R.id.ll_customermt)).setup().get();
        View list = customers.findViewById(R.id.index_bottom_list);
        // The first load is awaited by its count of 3 before a month is picked.
        AppServer.waitUntil("the count", () -> AppServer.texts(list).contains("3"));

        customers.findViewById(R.id.ll_choicetime).performClick();
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 2, 1);
        AppServer.waitUntil("February's customers", () -> AppServer.texts(list).contains("小七便利"));
        assertTrue(AppServer.texts(list).contains("2026-02-02"));
        assertTrue(AppServer.texts(list).contains("2026年02月"));
        // February's rows show their date and the month label, and a store outside the picked
        // month is not listed.
        assertFalse(AppServer.texts(list).contains("阿花的小店"));
    }

    /**
     * This test overrides the class's tall screen with a phone-sized one.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aStoreNotOpenKeepsItsCustomersAndFansShut() {
        AppServer.logIn("13800000017");
        StoreManagementAct hub = Robolectric.buildActivity(StoreManagementAct.class).setup().get();
        // The clicks wait until the hub has stored its store info under store_infoshow, so the
        // entries act on loaded info.
        AppServer.waitUntil("the store info", () -> !SharedPrefData.getString("store_infoshow", "").isEmpty());
        for (int entry : new int[]{R.id.ll_customermt, R.id.ll_fansmt}) {
            // Reset for each entry, so the second entry cannot pass on the toast the first one
            // left.
            ShadowToast.reset();
            hub.findViewById(entry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("店铺未开启", ShadowToast.getTextOfLatestToast());
            // No screen is started, so the toast is the entry's whole answer.
            assertNull(shadowOf(hub).getNextStartedActivity());
        }
    }
}
