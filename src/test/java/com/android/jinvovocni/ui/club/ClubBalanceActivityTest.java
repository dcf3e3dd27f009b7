/*
 * Checks the club member's balance screen, its per-day detail screen and the pending-entries
 * screen against the local shop server, all as one logged-in member. Each test opens a screen from
 * the My tab, picks a month in the date dialog where needed, waits for the list to fill, and then
 * compares the texts it shows. Tests that need more data add JSON records to the server's store
 * through withEntries, which takes them out again afterwards. pagesThrough checks the first page
 * of ten rows and then the whole list after loading more. The store is shared between tests, so
 * pendingEntriesLoadPageByPage counts an entry that pendingEntriesShowThisMonths may leave behind.
 */
package com.android.jinvovocni.ui.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.ui.store.BalanceDetailActivity;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;

/** The club member's balance records by month, a day's earnings item by item, and the pending entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClubBalanceActivityTest {
    /**
     * Kept so that tests can add records straight to the server's store before a screen asks for
     * them.
     */
    private ShopServer server;

    @Before
    public void logIn() {
        // The server is fetched before logging in, and every test then runs as the member with
        // this phone number.
        server = AppServer.server();
        AppServer.logIn("13720000001");
    }

    private ClubBalanceActivity openJanuary() {
        Intent intent = AppServer.openFromMyTab(R.id.ll_balanceNew);
        ClubBalanceActivity balance = Robolectric.buildActivity(ClubBalanceActivity.class, intent).setup().get();
        // Tapping the time row opens a date dialog, and picking 2026-01-01 switches the list to
        // January 2026.
        balance.findViewById(R.id.ll_choicetime).performClick();
        AppServer.pickDate(ShadowDialog.getLatestDialog(), 2026, 1, 1);
        ViewGroup list = balance.findViewById(R.id.index_bottom_list);
        // Waiting for one of January's amounts makes sure the list has reloaded for the picked
        // month, and is no longer showing the month the screen opened on, before any test reads
        // it.
        AppServer.waitUntil("January's records", () -> AppServer.texts(list).contains("+200.00"));
        return balance;
    }

    @Test
    @Config(qualifiers = "h3000dp") // reads the rows below a phone screen
    public void aMonthsRecordsShowMoneyInAndOut() {
        ClubBalanceActivity balance = openJanuary();
        ViewGroup list = balance.findViewById(R.id.index_bottom_list);

        List<String> shown = AppServer.texts(list);
        assertTrue(shown.toString(), shown.contains("2026年01月"));
        assertTrue(shown.contains("2026-01-08 10:00:00"));
        assertTrue(shown.contains("+35.50"));
        // The -100.00 row is money going out, and its amount must be drawn in black.
        TextView out = AppServer.rowShowing(list, "-100.00").findViewById(R.id.tv_number);
        assertEquals(Color.BLACK, out.getCurrentTextColor());
    }

    @Test
    public void aDaysEarningsOpenItemByItem() {
        ClubBalanceActivity balance = openJanuary();
        ViewGroup list = balance.findViewById(R.id.index_bottom_list);
        // Tapping a day's earnings row starts the detail screen, and the started intent carries
        // that record's type as the string "120".
        AppServer.rowShowing(list, "+35.50").findViewById(R.id.ll_onclick).performClick();

        Intent intent = shadowOf(balance).getNextStartedActivity();
        assertEquals("120", intent.getStringExtra("m_type_id"));
        // Robolectric only records the started intent, so the detail screen is built from that
        // intent here.
        BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class, intent).setup().get();
        ViewGroup items = detail.findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("the items", () -> AppServer.texts(items).contains("粉丝消费收益"));
        List<String> shown = AppServer.texts(items);
        assertTrue(shown.toString(), shown.contains("20.50"));
        assertTrue(shown.contains("会员消费收益"));
        assertTrue(shown.contains("15.00"));
        assertTrue(shown.contains("2026-01-10"));
    }

    @Test
    public void pendingEntriesShowThisMonths() {
        // The first seven characters of today's date are kept as the month prefix, so an entry
        // dated month + "-02" falls in the current month, which is the month the pending screen
        // lists.
        String month = AppUtil.getDate(System.currentTimeMillis()).substring(0, 7);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", "3001");
        entry.addProperty("dict_id", 130);
        entry.addProperty("dict_name", "粉丝收益");
        entry.addProperty("pv_date", month + "-02");
        entry.addProperty("bonus_money", 12.5);
        // Takes the same lock on the store that withEntries uses while it changes the store's
        // lists.
        synchronized (server.store) {
            server.store.getAsJsonArray("wait_money").add(entry);
        }

        Intent intent = AppServer.openFromMyTab(R.id.ll_pending_entryNew);
        ClubBringAccountActivity pending = Robolectric.buildActivity(ClubBringAccountActivity.class, intent).setup().get();
        ViewGroup list = pending.findViewById(R.id.index_bottom_list);
        AppServer.waitUntil("this month's entries", () -> AppServer.texts(list).contains("粉丝收益"));
        List<String> shown = AppServer.texts(list);
        assertTrue(shown.toString(), shown.contains(month + "-02"));
        assertTrue(shown.contains("12.5"));
        assertTrue(!shown.contains("会员收益"));
    }

    /** Adds the entries to the store's list for the test, and takes them out again after it. */
    private void withEntries(String list, List<JsonObject> entries, Runnable test) {
        // Only the add and the remove hold the store's lock; the test itself runs outside it, so
        // the screen can read the list while the test runs.
        JsonArray all = server.store.getAsJsonArray(list);
        synchronized (server.store) {
            entries.forEach(all::add);
        }
        try {
            test.run();
        } finally {
            synchronized (server.store) {
                entries.forEach(all::remove);
            }
        }
    }

    /** Shows the first page of ten rows, then loads more and shows every row once, in order. */
    private static void pagesThrough(XRecyclerView list, int id, List<String> rows) {
        // Waits until at least one row is bound, and then requires exactly the first ten expected
        // rows. With twelve rows, the first page is rows 1 to 10, and after loading more it is all
        // twelve in order. rows needs at least ten items, or subList throws.
        AppServer.waitUntil("the first page", () -> !AppServer.column(list, id).isEmpty());
        assertEquals(rows.subList(0, 10), AppServer.column(list, id));
        AppServer.loadMore(list);
        assertEquals(rows, AppServer.column(list, id));
    }

    @Test
    public void aPickedMonthsRecordsLoadPageByPage() {
        List<JsonObject> records = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        // Twelve incoming records, all in March 2025, with ids "911" to "9112" and amounts 1.00 to
        // 12.00. Each should be listed as "+i.00", which gives a page of ten and a second page of
        // two.
        for (int i = 1; i <= 12; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", "91" + i);
            record.addProperty("userId", "3001");
            record.addProperty("m_way", "in");
            record.addProperty("money", i + ".00");
            record.addProperty("type_name", "会员收益");
            record.addProperty("m_date", "2025-03-02 10:00:00");
            record.addProperty("m_type_id", 140);
            records.add(record);
            rows.add("+" + i + ".00");
        }
        withEntries("balance_records", records, () -> {
            // the screen opens on this month, which has no records, and so no more pages
            Intent intent = AppServer.openFromMyTab(R.id.ll_balanceNew);
            ClubBalanceActivity balance = Robolectric.buildActivity(ClubBalanceActivity.class, intent).setup().get();
            ViewGroup list = balance.findViewById(R.id.index_bottom_list);
            // The footer's no-more text shows that the first, empty month has finished loading
            // before another month is picked.
            AppServer.waitUntil("this month's end", () -> AppServer.texts(list).contains("没有更多了"));
            balance.findViewById(R.id.ll_choicetime).performClick();
            // Picks March 2025, the month all twelve added records are dated.
            AppServer.pickDate(ShadowDialog.getLatestDialog(), 2025, 3, 1);
            pagesThrough(balance.findViewById(R.id.index_bottom_list), R.id.tv_number, rows);
        });
    }

    @Test
    public void pendingEntriesLoadPageByPage() {
        String month = AppUtil.getDate(System.currentTimeMillis()).substring(0, 7);
        List<JsonObject> entries = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", "3001");
            entry.addProperty("dict_id", 130);
            entry.addProperty("dict_name", "收益" + i);
            entry.addProperty("pv_date", month + "-02");
            entry.addProperty("bonus_money", i);
            entries.add(entry);
        }
        withEntries("wait_money", entries, () -> {
            // pendingEntriesShowThisMonths may have left an entry of this month before these
            List<String> rows = new ArrayList<>();
            // The expected rows come from the whole stored list, filtered to this month and kept
            // in the store's order. A leftover entry from the other test comes first, so the list
            // holds twelve or thirteen names.
            for (JsonElement entry : server.store.getAsJsonArray("wait_money")) {
                if (entry.getAsJsonObject().get("pv_date").getAsString().startsWith(month)) {
                    rows.add(entry.getAsJsonObject().get("dict_name").getAsString());
                }
            }
            Intent intent = AppServer.openFromMyTab(R.id.ll_pending_entryNew);
            ClubBringAccountActivity pending = Robolectric.buildActivity(ClubBringAccountActivity.class, intent).setup().get();
            pagesThrough(pending.findViewById(R.id.index_bottom_list), R.id.tv_name, rows);
        });
    }

    @Test
    public void aDaysEarningsLoadPageByPage() {
        // One record of type 120 holding twelve detail items, all on 2025-06-20. The detail screen
        // should page through them by name, "收益1" to "收益12".
        JsonObject record = new JsonObject();
        record.addProperty("id", "9200");
        record.addProperty("userId", "3001");
        record.addProperty("m_date", "2025-06-20 23:59:59");
        record.addProperty("m_type_id", 120);
        JsonArray details = new JsonArray();
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("type_name", "收益" + i);
            detail.addProperty("money", i + ".00");
            detail.addProperty("date", "2025-06-20 09:00:00");
            details.add(detail);
            rows.add("收益" + i);
        }
        record.add("details", details);
        withEntries("balance_records", Collections.singletonList(record), () -> {
            // The detail screen is opened directly, with the same two string extras that a tap on
            // the balance screen passes: the record's id and its type.
            Intent intent = new Intent().putExtra("id", "9200").putExtra("m_type_id", "120");
            BalanceDetailActivity detail = Robolectric.buildActivity(BalanceDetailActivity.class, intent).setup().get();
            pagesThrough(detail.findViewById(R.id.index_bottom_list), R.id.tv_name, rows);
        });
    }
}
