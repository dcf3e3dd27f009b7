/*
 * Binds SplashActivity's splash image and skip label from its window, routing skip clicks through
 * a debouncing listener to onViewClicked; unbind clears both fields and the listener, and throws
 * if called a second time.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Held apart from target.ivSkip so unbind can detach the listener after the activity fields
     * are nulled.
     */
    private View ivSkipView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;
        // A missing id throws during binding, so the layout must contain both iv_image and
        // iv_skip.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image,"field 'ivImage'",ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_skip, "field 'ivSkip' and method 'onViewClicked'");
        target.ivSkip = Utils.castView(view, R.id.iv_skip, "field 'ivSkip'",TextView.class);
        ivSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImage = null;
        target.ivSkip = null;
        ivSkipView.setOnClickListener(null);
        ivSkipView = null;

    }
}
