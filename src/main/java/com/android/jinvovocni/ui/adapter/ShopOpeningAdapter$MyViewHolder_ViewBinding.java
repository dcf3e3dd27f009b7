/*
 * Assigns the fifteen view fields of a ShopOpeningAdapter.MyViewHolder from its row view, and
 * nulls them all again on unbind. ButterKnife.bind in the holder's constructor reaches this class
 * by name. The holder reference kept here lets unbind clear the same fields.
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

public class ShopOpeningAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopOpeningAdapter.MyViewHolder target;

  @UiThread
  public ShopOpeningAdapter$MyViewHolder_ViewBinding(ShopOpeningAdapter.MyViewHolder target,
      View source) {
    // This reference is kept so that unbind can reach the holder. It also marks whether the
    // bindings are still live.
    this.target = target;

    // Each call throws IllegalStateException if the row lacks the id or the view is not assignable
    // to the given class. The quoted field name is used in that message.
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
    // btnLowerShelf is looked up as a TextView, so the layout's view at btn_lower_shelf must be a
    // TextView or a subclass of it.
    target.btnLowerShelf = Utils.findRequiredViewAsType(source, R.id.btn_lower_shelf, "field 'btnLowerShelf'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpeningAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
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
