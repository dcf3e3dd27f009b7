/*
 * Binds the views of a ULifeFrament's layout into the fragment's fields and hooks clicks on the
 * iv_zhiding view to target.onViewClicked(). The constructor does every lookup at once, and
 * unbind() undoes them and may run only once per binding.
 */
package com.android.jinvovocni.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.StatusLinearLayout;
import com.android.jinvovocni.widget.xlistview.XListView;

public class ULifeFrament_ViewBinding implements Unbinder {
    private ULifeFrament target;

    /**
     * Kept only so unbind() can remove the click listener after the target's own field has been
     * cleared.
     */
    private View ivZhidingView;

    @UiThread
    public ULifeFrament_ViewBinding(final ULifeFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and castView throws if the
        // view is not an ImageView, so a layout change fails here rather than as a later null.
        target.ivZhiding = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'"), R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
        ivZhidingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
        target.load_status = Utils.findRequiredViewAsType(source, R.id.load_status, "field 'load_status'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.liev_list_view, "field 'listView'", XListView.class);
        target.live_lay = Utils.findRequiredViewAsType(source, R.id.live_lay, "field 'live_lay'", StatusLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ULifeFrament target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZhiding = null;
        target.btnBack = null;
        target.load_status = null;
        target.listView = null;
        target.live_lay = null;

        ivZhidingView.setOnClickListener(null);
        ivZhidingView = null;
    }
}
