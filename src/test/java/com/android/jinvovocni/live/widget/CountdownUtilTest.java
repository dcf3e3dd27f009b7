/*
 * Runs CountdownUtil on the real clock. A view registered with a future end shows the time left in
 * red; one whose end has passed is emptied and handed to the callback inside a CountdownBean. Each
 * test starts the timer and polls with AppServer.waitUntil, and the @After method stops it so it
 * cannot keep ticking into later tests.
 */
package com.android.jinvovocni.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.android.jinvovocni.MachineApplication;
import com.android.jinvovocni.R;
import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.WebView.AbstractCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownUtilTest {
    private CountdownUtil countdown;

    @After
    public void stop() {
        // null when a test failed before creating the countdown.
        if (countdown != null) {
            countdown.stop();
        }
    }

    private TextView view(String tag) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void showsTheTimeLeftOnEachRegisteredView() {
        // Built with no end callback, since this view never ends during the test.
        countdown = new CountdownUtil(null, 0, 0);
        TextView soon = view("soon");
        // 3600 + 120 + 5 = 3725 s ahead, plus 500 ms, so a tick up to half a second late still
        // reads 01:02:05 and a later one 01:02:04.
        long target = System.currentTimeMillis() + (3600 + 2 * 60 + 5) * 1000L + 500;
        countdown.addView("1", soon, target);
        countdown.start();

        AppServer.waitUntil("the clock", () -> soon.getText().length() > 0);
        // 01:02:05 left, give or take the second the tick took
        String shown = soon.getText().toString();
        // The final digit is cut off because it depends on when the tick ran.
        assertEquals("倒计时：01:02:0", shown.substring(0, shown.length() - 1));
        assertEquals(MachineApplication.mContext.getResources().getColor(R.color.red), soon.getCurrentTextColor());
    }

    @Test
    public void anEndedCountdownIsClearedAndReported() {
        final Object[] ended = new Object[1];
        countdown = new CountdownUtil(new AbstractCallback() {
            @Override
            public void callback(Object obj) {
                ended[0] = obj;
            }
        }, 0, 0);
        TextView done = view("done");
        done.setText("x");
        // The end is one second in the past, so the first tick ends this entry.
        countdown.addView("2", done, System.currentTimeMillis() - 1000);
        countdown.start();

        AppServer.waitUntil("the end callback", () -> ended[0] != null);
        assertEquals("", done.getText().toString());
        // The callback gets the bean of the ended entry, and its view field is the registered view
        // itself.
        assertSame(done, ((CountdownBean) ended[0]).view);
    }
}
