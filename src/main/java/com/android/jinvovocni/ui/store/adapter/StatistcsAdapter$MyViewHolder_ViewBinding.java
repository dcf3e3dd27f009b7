/*
 * Connects the view fields of StatistcsAdapter.MyViewHolder to the views of one inflated row, and
 * releases them again. The constructor looks up each id under source and assigns the view to the
 * matching holder field; a missing view or one of the wrong class fails the lookup. unbind nulls
 * every field and can succeed only once per binding.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.XCRoundImageView;

public class StatistcsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private StatistcsAdapter.MyViewHolder target;

  @UiThread
  public StatistcsAdapter$MyViewHolder_ViewBinding(StatistcsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is the description passed to the lookup; it names the field in the
    // error raised when the id is absent or the view has another class.
    target.ivCommodityimg = Utils.findRequiredViewAsType(source, R.id.iv_commodityimg, "field 'ivCommodityimg'", XCRoundImageView.class);
    target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
    target.tvFansStype = Utils.findRequiredViewAsType(source, R.id.tv_fans_stype, "field 'tvFansStype'", TextView.class);
    target.tvFansO = Utils.findRequiredViewAsType(source, R.id.tv_fans_o, "field 'tvFansO'", TextView.class);
    target.tvFansT = Utils.findRequiredViewAsType(source, R.id.tv_fans_t, "field 'tvFansT'", TextView.class);
    target.tvFansH = Utils.findRequiredViewAsType(source, R.id.tv_fans_h, "field 'tvFansH'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatistcsAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target was already nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared only after target is dropped, so the holder no longer holds the row's
    // views.
    target.ivCommodityimg = null;
    target.tvFansNumber = null;
    target.tvFansStype = null;
    target.tvFansO = null;
    target.tvFansT = null;
    target.tvFansH = null;
    target.rlOnclick = null;
  }
}
