/*
 * Fills the five view fields of an OtherAdapter row holder from its inflated item layout and, on
 * unbind, sets them back to null so the holder no longer refers to the views. The constructor must
 * run before unbind, and unbind may run only once.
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

/**
 * Finds the row views of OtherAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class OtherAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OtherAdapter.ChildViewHolder target;

  @UiThread
  public OtherAdapter$ChildViewHolder_ViewBinding(OtherAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source, so every id must exist in the row layout; a missing
    // id or a view of another type makes the lookup fail with the quoted field name.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvCmdprice = Utils.findRequiredViewAsType(source, R.id.tv_cmdprice, "field 'tvCmdprice'", TextView.class);
    target.tvCmdpv = Utils.findRequiredViewAsType(source, R.id.tv_cmdpv, "field 'tvCmdpv'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodityimg = null;
    target.tvCmddityname = null;
    target.tvCmdprice = null;
    target.tvCmdpv = null;
    target.rlOnclick = null;
  }
}
