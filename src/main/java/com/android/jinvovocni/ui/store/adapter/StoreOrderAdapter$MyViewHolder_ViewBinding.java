/*
 * Connects the view fields of StoreOrderAdapter.MyViewHolder to the views of one inflated order
 * row, and releases them again. The constructor looks up each id under source and stores the view
 * in the matching holder field. A missing view or a view of the wrong class fails the lookup, so
 * the row layout must contain every listed id. unbind drops the holder and nulls all twelve
 * fields, and can succeed only once.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoreOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which makes a repeated unbind throw.
   */
  private StoreOrderAdapter.MyViewHolder target;

  @UiThread
  public StoreOrderAdapter$MyViewHolder_ViewBinding(StoreOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the target field and is used in the error raised when the view cannot
    // be found or cast.
    target.ivStoreHead = Utils.findRequiredViewAsType(source, R.id.iv_store_head, "field 'ivStoreHead'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvStoreState'", TextView.class);
    // The two divider views are fetched without a class check and stored as plain View, unlike the
    // typed lookups around them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // This is the nested list that StoreOrderAdapter fills with the order's products on each bind.
    target.recyclerCommodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recyclerCommodity'", RecyclerView.class);
    target.rlLst = Utils.findRequiredViewAsType(source, R.id.rl_lst, "field 'rlLst'", RelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvOrderYf = Utils.findRequiredViewAsType(source, R.id.tv_order_yf, "field 'tvOrderYf'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rlOrderJine = Utils.findRequiredViewAsType(source, R.id.rl_order_jine, "field 'rlOrderJine'", RelativeLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rlItemHead = Utils.findRequiredViewAsType(source, R.id.rl_item_head, "field 'rlItemHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderAdapter.MyViewHolder target = this.target;
    // The check happens before anything is cleared, so a second call leaves the holder untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released independently of the holder.
    target.ivStoreHead = null;
    target.tvStoreName = null;
    target.tvStoreState = null;
    target.viewLine = null;
    target.recyclerCommodity = null;
    target.rlLst = null;
    target.viewLine1 = null;
    target.tvOrderYf = null;
    target.tvOrderPrice = null;
    target.rlOrderJine = null;
    target.tvIntegral = null;
    target.rlItemHead = null;
  }
}
