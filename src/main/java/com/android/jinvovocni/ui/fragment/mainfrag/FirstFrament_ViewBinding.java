/*
 * Binds a FirstFrament's views into its fields and routes clicks from three of them (icon_close,
 * rl_head_close and iv_zhiding) to the single target.onViewClicked(View). That method receives the
 * clicked view, so it can tell the three apart. Each clickable view is also kept in a field here
 * so unbind() can remove its listener.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.android.material.tabs.TabLayout;

public class FirstFrament_ViewBinding implements Unbinder {
    private FirstFrament target;

    /**
     * These three fields hold the same views as the clickable target fields, because unbind()
     * nulls the target's fields before it clears the listeners.
     */
    private View iconCloseView;
    private View rlHeadCloseView;
    private View ivZhidingView;

    @UiThread
    public FirstFrament_ViewBinding(final FirstFrament target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // The lookup string names both the field and the method because this one view serves both.
        // castView then checks that the view is a LinearLayout.
        target.iconClose = Utils.castView(view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'"), R.id.icon_close, "field 'iconClose'", LinearLayout.class);
        iconCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlHeadClose = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_head_close, "field 'rlHeadClose' and method 'onViewClicked'"), R.id.rl_head_close, "field 'rlHeadClose'", RelativeLayout.class);
        rlHeadCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tablayoutDibu = Utils.findRequiredViewAsType(source, R.id.tablayout_dibu, "field 'tablayoutDibu'", TabLayout.class);
        // The XRecyclerView is found by the index_bottom_list id, not by an id matching the field
        // name.
        target.listView = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'listView'", XRecyclerView.class);
        target.ivZhiding = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'"), R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
        ivZhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mweb = Utils.findRequiredViewAsType(source, R.id.mweb, "field 'mweb'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before any clearing, so a second unbind() throws here.
        this.target = null;

        target.ivImage = null;
        target.iconClose = null;
        target.rlHeadClose = null;
        target.tablayoutDibu = null;
        target.listView = null;
        target.ivZhiding = null;
        target.mweb = null;

        // Listeners are removed after the fields are nulled, using the views stored in this class.
        iconCloseView.setOnClickListener(null);
        iconCloseView = null;
        rlHeadCloseView.setOnClickListener(null);
        rlHeadCloseView = null;
        ivZhidingView.setOnClickListener(null);
        ivZhidingView = null;
    }
}
