/*
 * Connects OrderToreActivity to its layout. It looks up each view by id under a root view, stores
 * it in the activity's field, and sends clicks on the back button, the filter text and the close
 * icon to onViewClicked. The three clickable views are also kept here so that unbind can remove
 * their listeners and null every field; unbind may run only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.ViewPagerForScrollView;
import com.google.android.material.tabs.TabLayout;

public class OrderToreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private OrderToreActivity target;

  /**
   * The three views that got click listeners are kept so that unbind can detach them.
   */
  private View view7f090156;

  private View view7f09043b;

  private View view7f090111;

  @UiThread
  public OrderToreActivity_ViewBinding(OrderToreActivity target) {
    // Uses the window's decor view as the root, so every id must appear in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderToreActivity_ViewBinding(final OrderToreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    view7f090156 = view;
    // DebouncingOnClickListener drops quick repeated clicks; onViewClicked then tells the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step; a missing view or one of the wrong type throws instead of
    // leaving the field null.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.ivTimeimg = Utils.findRequiredViewAsType(source, R.id.iv_timeimg, "field 'ivTimeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPagerForScrollView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderToreActivity target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tablayout = null;
    target.llTab = null;
    target.ivTimeimg = null;
    target.ivClose = null;
    target.llTime = null;
    target.tabViewpager = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tv_line = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click callbacks.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
