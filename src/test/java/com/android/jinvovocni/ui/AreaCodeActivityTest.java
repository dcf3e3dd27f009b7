/*
 * Tests AreaCodeActivity, the country-code picker. It follows the round trip from the login
 * screen's area-code button (request code 2001), through a search, to the code and name the login
 * screen shows. It also checks the pinyin order of the list, the letter bar that jumps to a
 * section, the empty search and its clear button, and that everything is visible on the 360x640dp
 * screen set by @Config. setUp starts the test server and reports external storage as mounted
 * before each test.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.areacode.bean.Person;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking the area code of the login screen from the pinyin-sorted country list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AreaCodeActivityTest {

    @Before
    public void setUp() {
        AppServer.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static ListView list(AreaCodeActivity picker) {
        return picker.findViewById(R.id.list);
    }

    private static View row(AreaCodeActivity picker, int position) {
        ListView list = list(picker);
        // No convertView is passed, so a fresh row is inflated; rl_onclick is the part of the row
        // that takes the click.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.rl_onclick);
    }

    @Test
    public void aSearchedCountryIsPickedForTheLoginScreen() {
        LoginActivity login = LoginActivityTest.open();
        LoginActivityTest.click(login, R.id.ll_quhao);
        // The picker was started for a result, so the test builds it from that same intent and
        // later returns the result by hand.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(2001, request.requestCode);
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, request.intent).setup().get();

        ((EditText) picker.findViewById(R.id.et_seach)).setText("香港");
        // The search narrows the list to one entry.
        assertEquals(1, list(picker).getAdapter().getCount());
        row(picker, 0).performClick();
        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        // "qreacode" is the extra key exactly as the picker writes it.
        assertEquals("852", result.getResultIntent().getStringExtra("qreacode"));

        // receiveResult hands the picker's result to the login screen's onActivityResult, as the
        // system would.
        shadowOf(login).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("852", ((TextView) login.findViewById(R.id.et_quhao)).getText().toString());
        assertEquals("中国香港", ((TextView) login.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theListIsSortedByPinyinAndTheLetterBarJumpsToALetter() {
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        ListView list = list(picker);
        // Each pair of neighbours must be in non-decreasing pinyin order; equal pinyin is allowed.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            Person before = (Person) list.getAdapter().getItem(i - 1);
            Person after = (Person) list.getAdapter().getItem(i);
            assertTrue(before.getName() + " before " + after.getName(), before.getPinyin().compareTo(after.getPinyin()) <= 0);
        }

        // Finds the first entry under the Z header. If there were none, the loop would run past
        // the end of the adapter and throw.
        int z = 0;
        while (!"Z".equals(((Person) list.getAdapter().getItem(z)).getHeaderWord())) {
            z++;
        }
        // The Z section must start off screen, so the jump below can be seen.
        assertTrue(list.getLastVisiblePosition() < z);
        View words = picker.findViewById(R.id.words);
        // The bar is treated as 27 equal slots. 25.5 slots down is the middle of slot 25, which
        // the hint must read as Z. For a 540 px bar each slot is 20 px, so y = 510.
        float y = words.getHeight() / 27f * 25.5f;
        long now = SystemClock.uptimeMillis();
        words.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, words.getWidth() / 2f, y, 0));
        TextView hint = picker.findViewById(R.id.tv);
        assertEquals("Z", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The list scroll is posted, so the looper is idled before the visible range is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getFirstVisiblePosition() <= z && z <= list.getLastVisiblePosition());

        ((EditText) picker.findViewById(R.id.et_seach)).setText("火星");
        // A search with no match shows an empty-search toast and empties the adapter.
        assertEquals("搜索为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        picker.findViewById(R.id.tv_clenr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the search restores all 55 entries.
        assertEquals(55, list.getAdapter().getCount());
    }

    @Test
    public void onAPhoneTheListTheLetterBarAndTheSearchShow() {
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        for (int id : new int[]{R.id.list, R.id.words, R.id.et_seach, R.id.tv_clenr}) {
            // getGlobalVisibleRect returns true only if some part of the view is on screen.
            assertTrue(picker.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        // More than five rows laid out means the list has real height on this screen.
        assertTrue(list(picker).getChildCount() > 5);
    }
}
