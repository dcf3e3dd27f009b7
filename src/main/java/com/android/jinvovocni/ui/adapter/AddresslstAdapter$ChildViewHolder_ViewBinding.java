/*
 * Copies nine views of an address row into the holder's fields, each checked by id and type, and
 * unbind reverses that. ButterKnife.bind in ChildViewHolder's constructor creates this object, so
 * every field is set before onBindViewHolder reads it.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of AddresslstAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class AddresslstAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated call is detected.
   */
  private AddresslstAdapter.ChildViewHolder target;

  /**
   * source is the row inflated from item_addresslst; all nine ids must lie inside it.
   */
  @UiThread
  public AddresslstAdapter$ChildViewHolder_ViewBinding(AddresslstAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivMoren = Utils.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.tvMoren = Utils.findRequiredViewAsType(source, R.id.tv_moren, "field 'tvMoren'", TextView.class);
    target.llMoren = Utils.findRequiredViewAsType(source, R.id.ll_moren, "field 'llMoren'", LinearLayout.class);
    target.llBianji = Utils.findRequiredViewAsType(source, R.id.ll_bianji, "field 'llBianji'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddresslstAdapter.ChildViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // After this, onBindViewHolder on this holder would throw NullPointerException at its first
    // setText.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivMoren = null;
    target.tvMoren = null;
    target.llMoren = null;
    target.llBianji = null;
    target.llDelete = null;
    target.rlOnclick = null;
  }
}
