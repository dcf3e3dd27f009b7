/*
 * Connects the four view fields of a ShopkeeperXinAdapter row holder to views looked up by id in
 * an inflated row, and clears them again in unbind. Each lookup throws if its id is missing or its
 * view has another class.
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

public class ShopkeeperXinAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private ShopkeeperXinAdapter.ChildViewHolder target;

  @UiThread
  public ShopkeeperXinAdapter$ChildViewHolder_ViewBinding(ShopkeeperXinAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopkeeperXinAdapter.ChildViewHolder target = this.target;
    // A second unbind fails, because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityimg = null;
    target.tvCmddityname = null;
    target.tvCmdprice = null;
    target.rlOnclick = null;
  }
}
