/*
 * Connects HotGroupAdapter.MyViewHolder to its row layout. The constructor finds six views in
 * source by id and assigns each to the holder's matching field, and unbind sets them back to null.
 * The target field links the two calls and is cleared on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class HotGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotGroupAdapter.MyViewHolder target;

  @UiThread
  public HotGroupAdapter$MyViewHolder_ViewBinding(HotGroupAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has a different class.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.tvCmdpv = Utils.findRequiredViewAsType(source, R.id.tv_cmdpv, "field 'tvCmdpv'", TextView.class);
    target.icShoppnp = Utils.findRequiredViewAsType(source, R.id.ic_shoppnp, "field 'icShoppnp'", ImageView.class);
    // The clickable container is looked up as a LinearLayout to match the holder's field type.
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGroupAdapter.MyViewHolder target = this.target;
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
