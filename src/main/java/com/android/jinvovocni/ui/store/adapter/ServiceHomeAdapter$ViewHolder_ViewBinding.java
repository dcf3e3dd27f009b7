/*
 * Assigns the six view fields of a ServiceHomeAdapter row holder from the inflated row when
 * constructed, and nulls them all in unbind. The constructor must run before unbind, and unbind
 * may be called only once per binding.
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

/**
 * Finds the row views of ServiceHomeAdapter.ViewHolder by id and releases them on unbind.
 */
public class ServiceHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceHomeAdapter.ViewHolder target;

  @UiThread
  public ServiceHomeAdapter$ViewHolder_ViewBinding(ServiceHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the row lacks that id or the view there is
    // of another type. So the holder never keeps a null or mistyped field.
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
    ServiceHomeAdapter.ViewHolder target = this.target;
    // The first unbind clears target, and calling unbind again throws instead of silently doing
    // nothing.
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
