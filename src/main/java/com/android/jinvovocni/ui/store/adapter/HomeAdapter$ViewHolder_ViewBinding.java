/*
 * Connects the fifteen view fields of HomeAdapter.ViewHolder to the views in an inflated commodity
 * row and releases them on unbind. The constructor looks up each view by id and expected type, and
 * throws, naming the field, if the row lacks it. HomeAdapter's holder relies on these fields being
 * set by ButterKnife.bind before it attaches click listeners to four of them.
 */
package com.android.jinvovocni.ui.store.adapter;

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

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent. The first missing view stops the constructor with an exception
    // and leaves the later fields unset.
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
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields means a second unbind throws instead of
    // running again.
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder object stays
    // reachable.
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
