/*
 * Connects AddressEditMntActivity's annotated fields to views found by id and sends clicks on
 * three of them to its onViewClicked. The constructor looks up each view, throwing with a message
 * that names the field if a view is missing or has the wrong type. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears every field and listener and may
 * run only once.
 */
package com.android.jinvovocni.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddressEditMntActivity_ViewBinding implements Unbinder {
  private AddressEditMntActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View ivTitleBackView;

  private View btnCommitView;

  private View rlAddressView;

  @UiThread
  public AddressEditMntActivity_ViewBinding(AddressEditMntActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditMntActivity_ViewBinding(final AddressEditMntActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree, and castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has been
    // handled, such as a quick double tap on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGuid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'ivGuid'", ImageView.class);
    target.etAddressXxi = Utils.findRequiredViewAsType(source, R.id.et_address_xxi, "field 'etAddressXxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_address has no field on the activity, only a click handler, which opens the region
    // dialog.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditMntActivity target = this.target;
    // A second call throws instead of silently passing, because target is cleared on the first
    // call.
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
    target.rlTabtitle = null;
    target.tvName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.ivGuid = null;
    target.etAddressXxi = null;
    target.btnCommit = null;

    // Removing each listener drops the views' reference to the anonymous classes and through them
    // to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
