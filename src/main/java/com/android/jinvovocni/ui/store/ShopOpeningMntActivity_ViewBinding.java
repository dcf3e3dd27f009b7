/*
 * Binds the views of a ShopOpeningMntActivity layout to that activity's fields and attaches click
 * handlers to the back button and the right-hand title text, both routed to onViewClicked. Built
 * from the activity alone, it searches the window's decor view. unbind clears every bound field
 * and detaches both listeners, and may run only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ShopOpeningMntActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the start of unbind relies on this.
   */
  private ShopOpeningMntActivity target;

  /**
   * Kept apart from the activity's fields so unbind can remove the listeners after those fields
   * are nulled.
   */
  private View ivTitleBackView;

  private View tvRightTextView;

  @UiThread
  public ShopOpeningMntActivity_ViewBinding(ShopOpeningMntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpeningMntActivity_ViewBinding(final ShopOpeningMntActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw, with the quoted field name in the
    // message.
    target.rbOpenstore = Utils.findRequiredViewAsType(source, R.id.rb_openstore, "field 'rbOpenstore'", RadioButton.class);
    target.rbUm = Utils.findRequiredViewAsType(source, R.id.rb_um, "field 'rbUm'", RadioButton.class);
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    target.llFl = Utils.findRequiredViewAsType(source, R.id.ll_fl, "field 'llFl'", LinearLayout.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'listView'", XRecyclerView.class);
    View view;
    // The raw view is fetched first so the same instance can be cast into the field, given a
    // listener and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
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
    // The right-hand title text is clickable here as well, so onViewClicked must tell it from the
    // back button by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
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
    ShopOpeningMntActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOpenstore = null;
    target.rbUm = null;
    target.rgTabBar = null;
    target.llFl = null;
    target.lv_menu = null;
    target.listView = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tvCdTotal = null;

    // Removing each listener drops its captured reference to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
