/*
 * Builds MainActivity under Robolectric, checks the five tab labels in order, then clicks tabs and
 * checks which fragment fills the tab content container. After setup and after each click the main
 * looper is idled, so fragment transactions have run before shown looks for the visible fragment.
 * AppServer.server() is called first only for its effect; its result is not used.
 */
package com.android.jinvovocni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.jinvovocni.ui.fragment.mainfrag.CommunityFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.HomeMainFrament;
import com.android.jinvovocni.ui.fragment.mainfrag.MyFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fragments in the content container that are hidden are skipped, so with tabs switched by
     * hide and show the first visible one is the current tab; null means none is shown.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.bottom_tab_bar_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void showsTheFiveMainTabsAndSwitchesBetweenThem() {
        AppServer.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The tabs are the third child of the bottom_tab_bar view. Each tab's label is that tab's
        // second child, as the loop below reads it.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        assertEquals(5, bar.getChildCount());
        String[] names = {"首页", "萌主专区", "商城", "社区", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertTrue(shown(main) instanceof HomeMainFrament);

        bar.getChildAt(MainActivity.TAB_COMMUNITY).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof CommunityFrament);

        bar.getChildAt(MainActivity.TAB_MY).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MyFrament);
    }
}
