/*
 * Connects the nine view fields of a ShopkeeperAdapter row holder to the views of an inflated row,
 * and detaches them again. The constructor looks up each view by id in source, checks its type and
 * writes it into the holder. unbind drops the holder reference first and then nulls every field,
 * so it must follow construction and may run only once.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ShopkeeperAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private ShopkeeperAdapter.ChildViewHolder target;

  @UiThread
  public ShopkeeperAdapter$ChildViewHolder_ViewBinding(ShopkeeperAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call throw, with
    // the quoted field name in the message. The item_pay row layout must therefore contain all
    // nine ids.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.rlMyfollow = Utils.findRequiredViewAsType(source, R.id.rl_myfollow, "field 'rlMyfollow'", RelativeLayout.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.tvCmdpv = Utils.findRequiredViewAsType(source, R.id.tv_cmdpv, "field 'tvCmdpv'", TextView.class);
    target.btnSell = Utils.findRequiredViewAsType(source, R.id.btn_sell, "field 'btnSell'", Button.class);
    target.tvShenq = Utils.findRequiredViewAsType(source, R.id.tv_shenq, "field 'tvShenq'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
    target.icShoppnp = Utils.findRequiredViewAsType(source, R.id.ic_shopingcars, "field 'icShoppnp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopkeeperAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityimg = null;
    target.rlMyfollow = null;
    target.tvCmddityname = null;
    target.tvCmdprice = null;
    target.tvCmdpv = null;
    target.btnSell = null;
    target.tvShenq = null;
    target.rlOnclick = null;
    target.icShoppnp = null;
  }
}
