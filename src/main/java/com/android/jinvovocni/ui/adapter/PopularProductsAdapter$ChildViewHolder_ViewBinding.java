/*
 * Fills the view fields of a PopularProductsAdapter.ChildViewHolder from its row view and later
 * clears them. ButterKnife.bind, called in the holder's constructor, finds this class from the
 * holder's class name plus "_ViewBinding". The constructor keeps the holder so that unbind can
 * null the same six fields.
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

public class PopularProductsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PopularProductsAdapter.ChildViewHolder target;

  @UiThread
  public PopularProductsAdapter$ChildViewHolder_ViewBinding(PopularProductsAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not of the given class. The quoted field name appears in that message.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.tvCmdpv = Utils.findRequiredViewAsType(source, R.id.tv_cmdpv, "field 'tvCmdpv'", TextView.class);
    target.icShoppnp = Utils.findRequiredViewAsType(source, R.id.ic_shoppnp, "field 'icShoppnp'", ImageView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularProductsAdapter.ChildViewHolder target = this.target;
    // Unbinding works only once: the first call clears target, so any later call throws here.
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
