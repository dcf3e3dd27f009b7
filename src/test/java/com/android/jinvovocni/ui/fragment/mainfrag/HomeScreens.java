package com.android.jinvovocni.ui.fragment.mainfrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.AppServer;
import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The home and community screens as their tests read them: pages of a pager, list rows. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** The fragment of the type, with a view, that the activity holds (pager pages sit in their tab's child manager). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        return fragment(activity.getSupportFragmentManager(), type, which);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type, Predicate<T> which) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && which.test(type.cast(fragment))) {
                return type.cast(fragment);
            }
            T page = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type, which) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The main screen with the community tab tapped: its CommunityFrament. */
    public static CommunityFrament openCommunityTab(MainActivity main) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab_bar)).getChildAt(2);
        bar.getChildAt(MainActivity.TAB_COMMUNITY).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, CommunityFrament.class, shown -> !shown.isHidden());
    }

    /** Waits as AppServer does, letting the app's delayed steps run too. */
    public static void waitWithTime(String what, BooleanSupplier condition) {
        AppServer.waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The row at the position, bound by the list's own adapter as the list would show it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The view's top on the screen, in pixels. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /**
     * A main tab's title bar as a phone lays it out: 消息, the view between and 购物车 side by side
     * in one row, each number badge inside its group, the shown cart badge within the bar.
     */
    public static void assertTitleBarInOneRow(View tab, int between) {
        View cart = tab.findViewById(R.id.rl_headshoppingcar);
        View badge = tab.findViewById(R.id.tv_shopping_number);
        View message = tab.findViewById(R.id.rl_message);
        assertEquals(cart, badge.getParent());
        assertEquals(message, tab.findViewById(R.id.tv_message_number).getParent());
        assertTrue(badge.isShown() && badge.getBottom() <= cart.getHeight());
        View middle = tab.findViewById(between);
        assertEquals(top(cart), top(message));
        assertEquals(top(cart), top(middle));
        // side by side: 消息, then the view between, then 购物车
        assertTrue(left(message) + message.getWidth() <= left(middle) && middle.getWidth() > 0);
        assertTrue(left(middle) + middle.getWidth() <= left(cart));
    }
}
