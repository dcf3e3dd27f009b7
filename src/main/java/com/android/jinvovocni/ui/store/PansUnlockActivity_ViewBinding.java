/*
 * Connects PansUnlockActivity's annotated view fields and its onViewClicked handler to views found
 * under a root view, and unbind undoes all of it. The back view and the add row are both stored in
 * fields and given click listeners. Those listeners call target.onViewClicked, so the activity
 * tells them apart by view id. unbind nulls the fields and detaches the two listeners, and it can
 * run only once per binding.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class PansUnlockActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run, which is what the second-unbind check tests.
     */
    private PansUnlockActivity target;

    /**
     * Kept so unbind can detach the back view's click listener.
     */
    private View viewTitleBack;
    /**
     * Kept so unbind can detach the add row's click listener.
     */
    private View viewAdd;

    @UiThread
    public PansUnlockActivity_ViewBinding(PansUnlockActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PansUnlockActivity_ViewBinding(final PansUnlockActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is not in the layout, and the message names both the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // The debouncing listener drops a click that follows another one too closely, which keeps
        // a double tap from calling finish or starting an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'listView'", XRecyclerView.class);
        // The add row is bound twice, both as the llAdd field and as a click source for
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PansUnlockActivity target = this.target;
        // A second call throws, so each binding must be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.ivTitleBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvSearch = null;
        target.tvAdd = null;
        target.tvRightText = null;
        target.listView = null;
        target.llAdd = null;

        // The listeners hold the activity through target, so detaching them drops the views'
        // references to it.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
