/*
 * Binds MainActivity's bottomTabBar field. The one-argument constructor looks the bar up in the
 * activity's window decor view, and unbind clears both the field and the held activity, so a
 * second unbind throws.
 */
package com.android.jinvovocni;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.widget.custom.BottomTabBar;

/**
 * Looks up the bottom tab bar of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a BottomTabBar, and the message names the field.
        target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'bottomTabBar'", BottomTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomTabBar = null;
    }
}
