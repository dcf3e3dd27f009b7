/*
 * Connects the view fields of StoreOrderItemAdapter.MyViewHolder to the views of one product row,
 * and later clears them. The constructor looks up each id under source; a missing id or a view of
 * the wrong class fails the lookup. unbind nulls all six fields and throws if the binding was
 * already cleared.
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

public class StoreOrderItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null here means the bindings are gone.
   */
  private StoreOrderItemAdapter.MyViewHolder target;

  @UiThread
  public StoreOrderItemAdapter$MyViewHolder_ViewBinding(StoreOrderItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used as the description in the lookup's error message.
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
    target.tvCommoditycontent = Utils.findRequiredViewAsType(source, R.id.tv_commoditycontent, "field 'tvCommoditycontent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderItemAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityImg = null;
    target.tvCommoditycontent = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvPv = null;
    target.rlItem = null;
  }
}
