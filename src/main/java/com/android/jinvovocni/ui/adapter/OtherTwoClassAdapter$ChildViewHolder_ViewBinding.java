/*
 * Fills the icon, divider and tap-area fields of an OtherTwoClassAdapter cell holder from the
 * inflated cell and nulls them again on unbind; an unbind after an earlier unbind throws.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of OtherTwoClassAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class OtherTwoClassAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OtherTwoClassAdapter.ChildViewHolder target;

  @UiThread
  public OtherTwoClassAdapter$ChildViewHolder_ViewBinding(OtherTwoClassAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    // The divider is looked up as a plain View, so any view type under v_line satisfies the
    // lookup.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherTwoClassAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above instead of nulling the
    // fields twice.
    this.target = null;

    target.ivCommodityimg = null;
    target.vLine = null;
    target.rlOnclick = null;
  }
}
