/*
 * Connects PartnerActivity's five title-bar fields and its back click handler to views found under
 * a root view, and unbind undoes this. The back view is bound only as a click source, not as a
 * field. unbind nulls the fields, detaches the listener and may run only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class PartnerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind.
     */
    private PartnerActivity target;

    /**
     * Kept only so unbind can remove the back view's click listener.
     */
    private View viewTitleBack;

    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target) {
        // Searches the whole window by using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        // The back view is looked up only to attach the click listener; it throws if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewTitleBack = view;
        // Debounced, so quick repeated taps on back result in a single onViewClicked call.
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
        PartnerActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvLeftText = null;
        target.tvSearch = null;
        target.tvAdd = null;
        target.tvRightText = null;

        // Detaching the listener removes the view's reference to the activity held through target.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
    }
}
