/*
 * Binds the five views of a balance-record row into BalanceitemAdapter.ChildViewHolder, including
 * the icon and the tv_ date text. unbind clears them again, and unbinding twice throws.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of BalanceitemAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class BalanceitemAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BalanceitemAdapter.ChildViewHolder target;

  @UiThread
  public BalanceitemAdapter$ChildViewHolder_ViewBinding(BalanceitemAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field tv is bound to id tv_, the view that BalanceitemAdapter fills with the record
    // date.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rl_onclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rl_onclick'", RelativeLayout.class);
    // iv_icon is required just like the text views, so the item layout must hold an ImageView with
    // this id or binding fails.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceitemAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the null check above catches any later
    // call.
    this.target = null;

    target.tvName = null;
    target.tv = null;
    target.tvNumber = null;
    target.rl_onclick = null;
    target.iv_icon = null;
  }
}
