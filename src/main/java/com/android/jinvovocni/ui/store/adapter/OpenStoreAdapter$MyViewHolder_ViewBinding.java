/*
 * Binds the eleven views of an OpenStoreAdapter order row holder, including the nested
 * recyclerOrderic list, and clears them on unbind. Each id in source is looked up, checked against
 * its field's class and assigned to the holder. unbind clears the target first, then every field,
 * so it can run only once per binding.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class OpenStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OpenStoreAdapter.MyViewHolder target;

  @UiThread
  public OpenStoreAdapter$MyViewHolder_ViewBinding(OpenStoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderbh = Utils.findRequiredViewAsType(source, R.id.tv_orderbh, "field 'tvOrderbh'", TextView.class);
    target.tvOrderbhstate = Utils.findRequiredViewAsType(source, R.id.tv_orderbhstate, "field 'tvOrderbhstate'", TextView.class);
    // The nested product list is bound like any other view and must be a RecyclerView at this id,
    // or the lookup throws.
    target.recyclerOrderic = Utils.findRequiredViewAsType(source, R.id.recycler_orderic, "field 'recyclerOrderic'", RecyclerView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.tvPvnumber = Utils.findRequiredViewAsType(source, R.id.tv_pvnumber, "field 'tvPvnumber'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.tvXiangq = Utils.findRequiredViewAsType(source, R.id.tv_xiangq, "field 'tvXiangq'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    // The quoted names are the holder's fields as written, underscores included, and they appear
    // only in the error message when a lookup fails.
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderbh = null;
    target.tvOrderbhstate = null;
    target.recyclerOrderic = null;
    target.orderNumber = null;
    target.tvPvnumber = null;
    target.tvJine = null;
    target.tvWuliu = null;
    target.tvXiangq = null;
    target.rlItem = null;
    target.tv_pay = null;
    target.tv_cancel = null;
  }
}
