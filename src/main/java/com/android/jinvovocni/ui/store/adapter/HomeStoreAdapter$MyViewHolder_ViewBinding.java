/*
 * Connects the eleven view fields of HomeStoreAdapter.MyViewHolder to the views of a row inflated
 * by that adapter, and nulls them on unbind. Each lookup checks both id and type and throws,
 * naming the field, when the row lacks the view. The holder's constructor therefore fails rather
 * than leaving a field null.
 */
package com.android.jinvovocni.ui.store.adapter;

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

public class HomeStoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses it to reject a second call.
   */
  private HomeStoreAdapter.MyViewHolder target;

  @UiThread
  public HomeStoreAdapter$MyViewHolder_ViewBinding(HomeStoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    // llShare, llCommoditysell and rlItem must resolve here, because the adapter tags them and
    // sets click listeners on them during every bind.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvCommodityContent = Utils.findRequiredViewAsType(source, R.id.tv_commodity_content, "field 'tvCommodityContent'", TextView.class);
    target.tommodityPrice = Utils.findRequiredViewAsType(source, R.id.tommodity_price, "field 'tommodityPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.llCommoditysell = Utils.findRequiredViewAsType(source, R.id.ll_commoditysell, "field 'llCommoditysell'", LinearLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes the method run once and throw on any repeat.
    this.target = null;

    // Releasing each view lets a detached row be collected even if the holder lingers.
    target.ivCommodityimg = null;
    target.tvCommodityTitle = null;
    target.tvCommodityContent = null;
    target.tommodityPrice = null;
    target.tvBuy = null;
    target.llShare = null;
    target.tvSell = null;
    target.llCommoditysell = null;
    target.llBottomBtn = null;
    target.llContent = null;
    target.rlItem = null;
  }
}
