/*
 * Connects the six views of a product row to the fields of XiansmsAdapter.ChildViewHolder and
 * releases them again. The constructor finds each view by id, checks its type and stores it in the
 * holder. unbind nulls those fields and forgets the holder, so it works only once.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class XiansmsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private XiansmsAdapter.ChildViewHolder target;

  @UiThread
  public XiansmsAdapter$ChildViewHolder_ViewBinding(XiansmsAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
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
    XiansmsAdapter.ChildViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here rather than run twice.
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
