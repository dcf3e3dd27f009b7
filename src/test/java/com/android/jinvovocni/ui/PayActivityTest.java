/*
 * Opens 支付 directly from its activity class and checks its grid of nine entries. Tapping an entry
 * or its sell button shows a toast with that entry's position. The back button finishes the
 * screen.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 支付 (PayActivity), reached through its registration: its nine sample entries and their taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayActivityTest {

    @Test
    public void theSampleEntriesShowAndTellTheirPositionWhenTapped() {
        PayActivity screen = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The grid is filled through the main looper, so the queue is run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.recycler_statisticcs);

        assertEquals("支付", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(9, grid.getAdapter().getItemCount());
        // Child views are read directly, which relies on the first rows already being laid out on
        // this screen size.
        View second = grid.getChildAt(1);
        assertEquals("91", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
        second.findViewById(R.id.rl_onclick).performClick();
        // The toast carries the tapped row's position, 1 for the second row.
        assertEquals("cancle==1", ShadowToast.getTextOfLatestToast());
        // The looper is run between the taps so the first toast is handled before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).findViewById(R.id.btn_sell).performClick();
        // The sell button on row 0 reports position 0 in the same way.
        assertEquals("cancle==0", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_title_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
