package com.android.jinvovocni.ui.fragment.mainfrag;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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

    /** The fragment of the type, with a view, that the activity holds (home pages sit in the activity's manager). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && which.test(type.cast(fragment))) {
                return type.cast(fragment);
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
}
