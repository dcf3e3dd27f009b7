/*
 * Fills the content text, sell button and tap-area fields of a PayAdapter cell holder from the
 * inflated cell, and on unbind drops the holder and nulls those fields.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of PayAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class PayAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ChildViewHolder target;

  @UiThread
  public PayAdapter$ChildViewHolder_ViewBinding(PayAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_sell must be a Button in item_payclass; a view of another type makes the lookup fail
    // naming field btnSell.
    target.btnSell = Utils.findRequiredViewAsType(source, R.id.btn_sell, "field 'btnSell'", Button.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapter.ChildViewHolder target = this.target;
    // unbind can succeed only once per binding; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnSell = null;
    target.rlOnclick = null;
  }
}
