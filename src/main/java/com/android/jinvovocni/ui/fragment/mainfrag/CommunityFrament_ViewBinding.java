/*
 * Looks up the tab strip and the view pager of a CommunityFrament in the given root view and
 * assigns them to its fields; unbind sets both back to null. No listeners are attached, and both
 * views must be in the layout or construction throws.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.jinvovocni.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of CommunityFrament.
 */
public class CommunityFrament_ViewBinding implements Unbinder {
    private CommunityFrament target;

    @UiThread
    public CommunityFrament_ViewBinding(final CommunityFrament target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFrament target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
    }
}
