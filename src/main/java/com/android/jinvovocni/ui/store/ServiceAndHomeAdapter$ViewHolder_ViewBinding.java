/*
 * Connects a ServiceAndHomeAdapter.ViewHolder to one inflated row. The constructor looks up six
 * child views by id and stores them in the holder's fields, and unbind clears those fields again.
 * The binding keeps the holder in target, so it must be constructed first and unbound at most
 * once.
 */
package com.android.jinvovocni.ui.store;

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

public class ServiceAndHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAndHomeAdapter.ViewHolder target;

  @UiThread
  public ServiceAndHomeAdapter$ViewHolder_ViewBinding(ServiceAndHomeAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted field name goes into that error message.
    this.target = target;

    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAndHomeAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvCommodityTitle = null;
    target.tvTime = null;
    target.btnShare = null;
    target.llContent = null;
    target.rlItem = null;
  }
}
