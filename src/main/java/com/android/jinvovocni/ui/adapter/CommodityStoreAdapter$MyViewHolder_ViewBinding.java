/*
 * Binds the ten view fields of a CommodityStoreAdapter.MyViewHolder from one inflated row and
 * later clears them again. The constructor stores the holder in target and then fills each field
 * by an id lookup in the row. unbind reads target, sets it to null and nulls every field. The
 * holder's constructor in CommodityStoreAdapter calls ButterKnife.bind(this, view), which runs
 * this binding once for each row that is created.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of CommodityStoreAdapter.MyViewHolder by id and releases them on unbind.
 */
public class CommodityStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder. It is null after unbind, which marks the binding as
   * cleared.
   */
  private CommodityStoreAdapter.MyViewHolder target;

  @UiThread
  public CommodityStoreAdapter$MyViewHolder_ViewBinding(CommodityStoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    // The quoted third argument only feeds the error message. It should name the holder field that
    // the line assigns.
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvCommodityContent = Utils.findRequiredViewAsType(source, R.id.tv_commodity_content, "field 'tvCommodityContent'", TextView.class);
    target.tommodityPrice = Utils.findRequiredViewAsType(source, R.id.tommodity_price, "field 'tommodityPrice'", TextView.class);
    target.commodityMarketValue = Utils.findRequiredViewAsType(source, R.id.commodity_market_value, "field 'commodityMarketValue'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llCommoditybuy = Utils.findRequiredViewAsType(source, R.id.ll_commoditybuy, "field 'llCommoditybuy'", LinearLayout.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.llCommoditysell = Utils.findRequiredViewAsType(source, R.id.ll_commoditysell, "field 'llCommoditysell'", LinearLayout.class);
    // rlItem is the whole row. The adapter hangs position tags and the click listener on it and on
    // the two button layouts.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityStoreAdapter.MyViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the check above and
    // throw.
    this.target = null;

    // After these lines the holder keeps no view references. A bind on this holder after unbind
    // would meet null fields.
    target.ivCommodityimg = null;
    target.tvCommodityTitle = null;
    target.tvCommodityContent = null;
    target.tommodityPrice = null;
    target.commodityMarketValue = null;
    target.tvBuy = null;
    target.llCommoditybuy = null;
    target.tvSell = null;
    target.llCommoditysell = null;
    target.rlItem = null;
  }
}
