/*
 * Attaches TwoLevelClassActivity's header views, tab layout and pager to its fields, and routes
 * clicks on rl_message to onViewClicked(View). Only that view gets a click handler, so it alone is
 * kept here for unbind() to detach. An id missing from the layout makes construction throw, and a
 * second call to unbind() also throws.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.google.android.material.tabs.TabLayout;

public class TwoLevelClassActivity_ViewBinding implements Unbinder {
  private TwoLevelClassActivity target;

  /**
   * Kept apart from target.rlMessage so its listener can still be removed after the target fields
   * are nulled.
   */
  private View rlMessageView;

  @UiThread
  public TwoLevelClassActivity_ViewBinding(TwoLevelClassActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoLevelClassActivity_ViewBinding(final TwoLevelClassActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // The debounced listener ignores a click that arrives before an earlier debounced click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    target.rlHeadshoppingcar = Utils.findRequiredViewAsType(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    // The tab layout and pager get no listeners here; the activity links them itself in addTabs.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoLevelClassActivity target = this.target;
    // target is cleared before the fields, so any later call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.tablayout = null;
    target.viewPager = null;

    // Removing the listener releases the click listener's hold on the activity.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
