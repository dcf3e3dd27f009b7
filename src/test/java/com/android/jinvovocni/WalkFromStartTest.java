/*
 * Resolves the launcher activity from the manifest and walks through the app as a user: a guest
 * first, then after an SMS-code login. touch sends a real down and up at a control's centre, but
 * only after hit finds no other clickable view above that point. reachable runs check over each
 * window on the way. Every step ends with MyTab.settle, directly or through next, so queued work
 * has run before the next assertion. next builds the activity that the previous screen started, so
 * the walk passes from screen to screen the way intents do.
 */
package com.android.jinvovocni;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.MyTab;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeMainFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeScreens;
import com.android.jinvovocni.ui.set.PersonInfoActivity;
import com.android.jinvovocni.ui.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The way in from the launcher as a user takes it on a 360x740dp phone, by touch: the consent
 * dialog, the splash, each main tab, a guest's login, the settings, and the personal info with
 * its date picker. On each screen every
 * shown control and input has a size, lies on the screen or in something that scrolls, and each
 * control touched on the way gets the touch (nothing covers it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkFromStartTest {
    @Test
    public void aUserReachesEachControlOnTheWayIn() throws Exception {
        // The server is kept so the SMS code it records for the number can be read back below.
        ShopServer server = AppServer.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The activity is built by the name the launcher entry resolved to, so the walk starts
        // wherever the manifest points, not at a fixed class.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // The consent dialog must be the latest dialog right after the launcher's setup. Touching
        // its OK has to dismiss it before the splash is checked.
        Dialog consent = ShadowDialog.getLatestDialog();
        View consentWindow = consent.getWindow().getDecorView();
        reachable(consentWindow);
        touch(consentWindow, consent.findViewById(R.id.tv_ok));
        assertFalse(consent.isShowing());
        reachable(splash.getWindow().getDecorView());
        touch(splash.getWindow().getDecorView(), splash.findViewById(R.id.iv_skip));
        MainActivity main = next(splash, MainActivity.class);

        View screen = main.getWindow().getDecorView();
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        // Tabs are touched from last to first, so the walk ends on the first tab, whose home
        // fragment the next step reads. Every tab's screen is checked once it is shown.
        for (int tab = bar.getChildCount() - 1; tab >= 0; tab--) {
            touch(screen, bar.getChildAt(tab));
            reachable(screen);
        }
        // As a guest, the cart in the visible home fragment's head leads to LoginActivity.
        touch(screen, HomeScreens.fragment(main, HomeMainFrament.class, home -> !home.isHidden()).getView().findViewById(R.id.rl_headshoppingcar));
        LoginActivity login = next(main, LoginActivity.class);
        View loginScreen = login.getWindow().getDecorView();
        reachable(loginScreen);
        ((TextView) login.findViewById(R.id.login_name)).setText("13800000002");
        touch(loginScreen, login.findViewById(R.id.btn_getcode));
        // The code arrives later, so the test polls until the server has recorded one for this
        // number, then types it in.
        AppServer.waitUntil("the SMS code", () -> server.smsCode("13800000002") != null);
        ((TextView) login.findViewById(R.id.login_password)).setText(server.smsCode("13800000002"));
        touch(loginScreen, login.findViewById(R.id.login_commit));
        // Login is done when the login screen finishes. The MainActivity it starts is a new
        // instance, so the screen and tab bar are looked up again below.
        AppServer.waitUntil("the login", login::isFinishing);

        main = next(login, MainActivity.class);
        screen = main.getWindow().getDecorView();
        bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        touch(screen, bar.getChildAt(MainActivity.TAB_MY));
        reachable(screen);
        touch(screen, MyTab.fragment(main).getView().findViewById(R.id.rl_head));
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        View infoScreen = info.getWindow().getDecorView();
        reachable(infoScreen);
        // The age row opens a date picker dialog. It is checked, closed with its cancel, and must
        // then be gone.
        touch(infoScreen, info.findViewById(R.id.rl_age));
        Dialog picker = ShadowDialog.getLatestDialog();
        View pickerWindow = picker.getWindow().getDecorView();
        reachable(pickerWindow);
        touch(pickerWindow, picker.findViewById(R.id.tv_picker_cancel));
        assertFalse(picker.isShowing());
        // The settings row may lie below the visible part of the My tab. It is scrolled to first;
        // otherwise touch would fail its off-screen check.
        View setting = MyTab.fragment(main).getView().findViewById(R.id.ll_setting);
        scrollTo(setting);
        touch(screen, setting);
        SettingActivity settings = next(main, SettingActivity.class);
        View settingsScreen = settings.getWindow().getDecorView();
        reachable(settingsScreen);
    }

    /** Builds the activity that the screen started last, as Android does. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // MyTab.started(from) is handed to MyTab.build with the expected type. settle follows, so
        // the new screen's posted work runs before anything checks it.
        T activity = MyTab.build(MyTab.started(from), type);
        MyTab.settle();
        return activity;
    }

    /** Every shown control and input under the window has a size and can be reached. */
    private static void reachable(View window) {
        // The window is both the frame for positions and the start of the walk. Nothing starts out
        // inside a scroller.
        check(window, window, false);
    }

    /**
     * Depth first. A view that is not VISIBLE is skipped along with its whole subtree. Clickable
     * views and every EditText need a width and height above zero. Unless an ancestor scrolls,
     * they must also lie wholly inside the window. For example, a 100-pixel-wide button at x 300
     * in a 360-pixel window fails, since 300 + 100 > 360.
     */
    private static void check(View window, View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = describe(view);
        if (view.isClickable() || view instanceof EditText) {
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name + " is off the screen", scrolls || at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
        // Once a scroller is met the flag stays true for all its descendants. Content that can be
        // scrolled into view is then checked only for size, not position.
        boolean inside = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView || view instanceof ViewPager || view instanceof HorizontalScrollView;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(window, ((ViewGroup) view).getChildAt(i), inside);
            }
        }
    }

    /** A finger on the middle of the control: the window hands the touch to it, and it clicks. */
    private static void touch(View window, View control) {
        // isShown also requires every ancestor to be visible, which is stricter than check's test
        // of the view alone.
        assertTrue(describe(control) + " is not shown", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The touch lands at the centre: a control at (20, 100) sized 80 by 40 is touched at x 60,
        // y 120.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // Unlike check, the point must be strictly less than the window's width and height, since
        // a touch on the far edge hits nothing.
        assertTrue(describe(control) + " is off the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        View hit = hit(window, x, y);
        // The view hit testing returns must be the control itself. A clickable child or overlay at
        // that point fails here, with both names in the message.
        assertSame(describe(control) + " is covered by " + describe(hit), control, hit);
        long now = SystemClock.uptimeMillis();
        // The pair goes through the window's root, so normal dispatch and click handling run. The
        // up comes 50 ms after the down, with the same down time.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        MyTab.settle();
    }

    /** The view that a touch at x, y in the window goes to: the topmost clickable view there. */
    private static View hit(View view, float x, float y) {
        // Children are tried from last to first, because later children draw on top; the first
        // non-null answer wins. A view with no clickable descendant at the point answers only if
        // it is clickable itself, so a touch on a plain label falls through to its clickable
        // parent. A point on a view's right or bottom edge counts as outside it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Scrolls the page that holds the view until the view is on the screen, as a user swipes. */
    private static void scrollTo(View view) {
        // The rectangle is the view's own bounds, and true asks ancestors to bring it in
        // immediately, without animation. A scrolling parent does that by scrolling. settle then
        // lets layout catch up.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        MyTab.settle();
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        // Builds assertion-message text: class name, then resource entry name if the view has an
        // id, then quoted text for a TextView.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
