/*
 * Binds WelcomeActivity's banner, countdown label and number view, and routes taps on the
 * countdown label to the no-argument onViewClicked(). Only that label has a listener, so only it
 * is kept for unbind() to detach. unbind() works once and throws on any later call.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.view.tools.view.RiseNumberTextView;
import com.youth.banner.Banner;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept apart from target.tvTime so its listener can be removed after the target fields are
   * cleared.
   */
  private View tvTimeView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // A click that arrives before an earlier debounced click has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", RiseNumberTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTime = null;
    target.number1 = null;

    // Removing the listener releases the listener's hold on the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
