/*
 * Binds the six view fields of an OpenStoreOrderItemAdapter.MyViewHolder to the product row's
 * views by resource id, and nulls them again in unbind(). The constructor must run first. unbind()
 * works once; after that the stored target is null and a second call throws.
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

public class OpenStoreOrderItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OpenStoreOrderItemAdapter.MyViewHolder target;

  @UiThread
  public OpenStoreOrderItemAdapter$MyViewHolder_ViewBinding(OpenStoreOrderItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails at construction with an exception naming the field if iv_commodity_img is missing or
    // is not an ImageView; the same holds for each lookup below.
    target.ivCommodityImg = Utils.findRequiredViewAsType(source, R.id.iv_commodity_img, "field 'ivCommodityImg'", ImageView.class);
    target.tvCommoditycontent = Utils.findRequiredViewAsType(source, R.id.tv_commoditycontent, "field 'tvCommoditycontent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    // rlItem is the view the adapter registers for clicks once binding is done.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreOrderItemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityImg = null;
    target.tvCommoditycontent = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvPv = null;
    target.rlItem = null;
  }
}
