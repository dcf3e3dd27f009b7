/*
 * Connects the views of a confirm-order screen to fields of ConfirmOrderActivity and routes clicks
 * on three of them to its onViewClicked. The constructor looks up every view by id under a root
 * view, checks its type and stores it on the target. unbind later clears those fields and detaches
 * the click listeners, and it can run only once per binding. The one-argument constructor uses the
 * activity's decor view as that root, so the layout must already be set when it runs.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept here as well, so unbind can still remove their listeners
   * after the target's fields have been nulled.
   */
  private View viewLlAddress;

  private View viewBtnPay;

  private View viewIvTitleBack;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes the description text if the id is absent,
    // so a layout without this view cannot be bound silently.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before assigning it. A different
    // widget class under this id raises an error here.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    viewIvTitleBack = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked only once. The activity tells the three click sources apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and type-checked in a single call.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGuid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'ivGuid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentnumber = Utils.findRequiredViewAsType(source, R.id.tv_commentnumber, "field 'tvCommentnumber'", TextView.class);
    target.llCmdconten = Utils.findRequiredViewAsType(source, R.id.ll_cmdconten, "field 'llCmdconten'", LinearLayout.class);
    target.tvPvnumber = Utils.findRequiredViewAsType(source, R.id.tv_pvnumber, "field 'tvPvnumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llJine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'llJine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Checking and clearing the target first makes a repeated call fail at once instead of
    // touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivGuid = null;
    target.llAddress = null;
    target.tvCommentnumber = null;
    target.llCmdconten = null;
    target.tvPvnumber = null;
    target.tvPrice = null;
    target.llJine = null;
    target.btnPay = null;

    // Removing the listeners means the views no longer hold the anonymous listener objects, which
    // reference the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
