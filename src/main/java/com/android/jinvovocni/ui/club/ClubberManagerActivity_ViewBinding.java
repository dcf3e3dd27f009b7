/*
 * Connects ClubberManagerActivity's annotated view fields and its click handler to a layout. The
 * constructor looks up each required view by id and stores it in the activity. For the six
 * clickable ids it attaches a DebouncingOnClickListener that forwards to onViewClick. It keeps its
 * own reference to each clickable view so unbind can detach the listeners later. It must run after
 * the layout is set, because a missing id makes the lookup throw, and unbind may run only once.
 */
package com.android.jinvovocni.ui.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.XCRoundImageView;

public class ClubberManagerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a second unbind is detected.
     */
    private ClubberManagerActivity target;

    /**
     * Each of these six fields holds one clickable view from the constructor, kept only so unbind
     * can remove its listener.
     */
    private View view7f09013e;
    private View view7f0901fc;
    private View view7f0901b4;
    private View view7f0901de;
    private View view7f0903d4;
    private View view7f0901ad;

    @UiThread
    public ClubberManagerActivity_ViewBinding(ClubberManagerActivity target) {
        // Searches the activity's whole decor view, so any id in its window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubberManagerActivity_ViewBinding(final ClubberManagerActivity target, View source) {
        this.target = target;

        // Temporary reused for each clickable view before it is copied into its own field.
        View view;
        // Each lookup casts to the declared type and throws, naming the field, if the id is
        // missing or the view is of another type.
        target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", XCRoundImageView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_spend = Utils.findRequiredViewAsType(source, R.id.tv_spend, "field 'tv_spend'", TextView.class);
        target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
        target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        target.pb_grade = Utils.findRequiredViewAsType(source, R.id.pb_grade, "field 'pb_grade'", ProgressBar.class);
        target.tv_cpv = Utils.findRequiredViewAsType(source, R.id.tv_cpv, "field 'tv_cpv'", TextView.class);
        target.tv_n = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tv_n'", TextView.class);
        target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", TextView.class);
        // Every clickable view gets its own debouncing listener, and all of them forward the
        // tapped view to onViewClick, which switches on its id.
        view = Utils.findRequiredView(source, R.id.iv_openOrder, "method 'onViewClick'");
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upClub, "method 'onViewClick'");
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClick'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClick'");
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customermt, "method 'onViewClick'");
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ClubberManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above fails on any later call.
        this.target = null;

        // After this, any use of these fields in the activity hits null references.
        target.iv_grade = null;
        target.civ_head = null;
        target.tv_account = null;
        target.tv_spend = null;
        target.iv_start = null;
        target.iv_end = null;
        target.tv_code = null;
        target.ll_bar = null;
        target.ll_group = null;
        target.pb_grade = null;
        target.tv_cpv = null;
        target.tv_n = null;
        target.tv_c = null;

        // Removing each listener drops the anonymous listeners that capture the activity, so the
        // views no longer keep it reachable.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
    }
}
