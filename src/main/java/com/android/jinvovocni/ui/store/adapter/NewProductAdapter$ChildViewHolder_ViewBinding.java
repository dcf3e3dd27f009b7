/*
 * Binds the six views of a NewProductAdapter row holder from its item view, and clears them on
 * unbind. Each view is looked up by id, checked against the holder field's class and stored in
 * that field. unbind nulls the fields after clearing the target, so a second unbind throws.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class NewProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private NewProductAdapter.ChildViewHolder target;

  @UiThread
  public NewProductAdapter$ChildViewHolder_ViewBinding(NewProductAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.tvCmdpv = Utils.findRequiredViewAsType(source, R.id.tv_cmdpv, "field 'tvCmdpv'", TextView.class);
    target.icShoppnp = Utils.findRequiredViewAsType(source, R.id.ic_shoppnp, "field 'icShoppnp'", ImageView.class);
    // rl_onclick is looked up as a LinearLayout to match the holder's field. The lookup throws if
    // the layout puts a different view class at that id.
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityimg = null;
    target.tvCmddityname = null;
    target.tvCmdprice = null;
    target.tvCmdpv = null;
    target.icShoppnp = null;
    target.rlOnclick = null;
  }
}
