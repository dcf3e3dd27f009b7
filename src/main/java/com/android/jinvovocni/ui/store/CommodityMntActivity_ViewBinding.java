/*
 * Connects CommodityMntActivity's annotated fields to views in its layout and routes taps on the
 * back area and the right-hand text to onViewClicked. Each view is looked up with a required-view
 * helper, so a missing id or wrong view type fails at bind time with the field name in the
 * message. unbind() reverses the work by clearing the fields and click listeners, and it may run
 * only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class CommodityMntActivity_ViewBinding implements Unbinder {
  private CommodityMntActivity target;

  /**
   * Kept so unbind() can detach the click listener it attached.
   */
  private View viewIvTitleBack;

  private View viewTvRightText;

  /**
   * Binds against the activity's decor view, so lookups cover the whole window content.
   */
  @UiThread
  public CommodityMntActivity_ViewBinding(CommodityMntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is assigned here in one pass; the two clickable views are looked up as plain views
   * first so a listener can be attached before they are cast.
   */
  @UiThread
  public CommodityMntActivity_ViewBinding(final CommodityMntActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeaderimg = Utils.findRequiredViewAsType(source, R.id.iv_headerimg, "field 'ivHeaderimg'", ImageView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    viewIvTitleBack = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCdTotal = Utils.findRequiredViewAsType(source, R.id.tv_cdTotal, "field 'tvCdTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMntActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.ivHeaderimg = null;
    target.lv_menu = null;
    target.listView = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tvCdTotal = null;

    // The listeners are removed from the views themselves, since the views can outlive the
    // binding.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
  }
}
