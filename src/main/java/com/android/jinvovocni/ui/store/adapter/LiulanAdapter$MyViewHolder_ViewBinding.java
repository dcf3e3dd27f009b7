/*
 * Binds the seven views of a LiulanAdapter row holder from the row's inflated view, and clears
 * them again on unbind. The constructor looks up each view by id in source and stores it, already
 * cast, in the matching holder field. unbind nulls those same fields so the holder stops
 * referencing the views. It can succeed only once per binding, because the target is cleared
 * before the fields are.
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

public class LiulanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiulanAdapter.MyViewHolder target;

  @UiThread
  public LiulanAdapter$MyViewHolder_ViewBinding(LiulanAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name only appears in that error message.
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
    LiulanAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the null check above instead of nulling
    // fields that are already cleared.
    this.target = null;

    target.ivCommodityimg = null;
    target.tvFansNumber = null;
    target.tvFansStype = null;
    target.tvFansO = null;
    target.tvFansT = null;
    target.tvFansH = null;
    target.rlOnclick = null;
  }
}
