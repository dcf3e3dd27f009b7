/*
 * Connects each widget field of CommodityMntAdapter.MyViewHolder to its view inside an inflated
 * row, and disconnects them again on request. The constructor resolves fifteen ids against the row
 * root and assigns the results to the holder. unbind clears those same fields. The binding is made
 * once per holder, before any bind pass reads the fields, and unbind accepts a single call.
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

public class CommodityMntAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind nulls this field, which is what lets it reject a second
   * call.
   */
  private CommodityMntAdapter.MyViewHolder target;

  /**
   * Called on the UI thread from ButterKnife.bind in the holder's constructor. source is the row
   * root that each id is resolved within.
   */
  @UiThread
  public CommodityMntAdapter$MyViewHolder_ViewBinding(CommodityMntAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call fails with an exception if the id is missing under source or the found view is not
    // of the requested class. The quoted string only names the field in that message.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvCommodityContent = Utils.findRequiredViewAsType(source, R.id.tv_commodity_content, "field 'tvCommodityContent'", TextView.class);
    target.tommodityPrice = Utils.findRequiredViewAsType(source, R.id.tommodity_price, "field 'tommodityPrice'", TextView.class);
    target.commodityMarketValue = Utils.findRequiredViewAsType(source, R.id.commodity_market_value, "field 'commodityMarketValue'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.llCommoditybuy = Utils.findRequiredViewAsType(source, R.id.ll_commoditybuy, "field 'llCommoditybuy'", LinearLayout.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.llCommoditysell = Utils.findRequiredViewAsType(source, R.id.ll_commoditysell, "field 'llCommoditysell'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.btnLowerShelf = Utils.findRequiredViewAsType(source, R.id.btn_lower_shelf, "field 'btnLowerShelf'", Button.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMntAdapter.MyViewHolder target = this.target;
    // A cleared target means this binder was already unbound, so the call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its holder reference first, before the field resets below.
    this.target = null;

    // Resetting every field releases the holder's hold on the row's widgets. Code that reads them
    // through the holder afterwards will hit a NullPointerException.
    target.ivCommodityimg = null;
    target.tvCommodityTitle = null;
    target.tvCommodityContent = null;
    target.tommodityPrice = null;
    target.commodityMarketValue = null;
    target.llContent = null;
    target.tvBuy = null;
    target.tvEarn = null;
    target.llCommoditybuy = null;
    target.tvSell = null;
    target.tvProvince = null;
    target.llCommoditysell = null;
    target.rlItem = null;
    target.btnLowerShelf = null;
    target.llBottomBtn = null;
  }
}
