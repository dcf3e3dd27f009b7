/*
 * Fills the two view fields of a ShoppingmailIitemlstAdapter row holder from an inflated row, and
 * clears them in unbind. Each lookup throws if its id is missing or holds a view of another class.
 * unbind throws if it has already run, because it nulls target before clearing the fields.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ShoppingmailIitemlstAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShoppingmailIitemlstAdapter.ChildViewHolder target;

  @UiThread
  public ShoppingmailIitemlstAdapter$ChildViewHolder_ViewBinding(ShoppingmailIitemlstAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingmailIitemlstAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityimg = null;
    target.rlOnclick = null;
  }
}
