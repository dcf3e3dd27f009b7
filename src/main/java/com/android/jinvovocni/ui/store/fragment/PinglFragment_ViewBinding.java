/*
 * Connects the fragment's view fields to views in an inflated layout and later disconnects them.
 * The constructor looks up 28 views by resource id in the given root and assigns each one to the
 * matching field of the target. unbind must be called at most once after construction: it drops
 * the target reference and sets every one of those fields to null.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.XCRoundImageView;

public class PinglFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that binding is still
   * active.
   */
  private PinglFragment target;

  /**
   * Annotated for the UI thread, since it reads views from the inflated hierarchy.
   */
  @UiThread
  public PinglFragment_ViewBinding(PinglFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // source or the view is not of the given class, so the layout must contain all 28 ids with
    // matching types.
    target.ivFans = Utils.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", XCRoundImageView.class);
    target.tvFansa = Utils.findRequiredViewAsType(source, R.id.tv_fansa, "field 'tvFansa'", TextView.class);
    target.tvFansb = Utils.findRequiredViewAsType(source, R.id.tv_fansb, "field 'tvFansb'", TextView.class);
    target.tvFans1 = Utils.findRequiredViewAsType(source, R.id.tv_fans1, "field 'tvFans1'", TextView.class);
    target.tvFans2 = Utils.findRequiredViewAsType(source, R.id.tv_fans2, "field 'tvFans2'", TextView.class);
    target.tvFans3 = Utils.findRequiredViewAsType(source, R.id.tv_fans3, "field 'tvFans3'", TextView.class);
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", XCRoundImageView.class);
    target.tvCommoditya = Utils.findRequiredViewAsType(source, R.id.tv_commoditya, "field 'tvCommoditya'", TextView.class);
    target.tvCommodityb = Utils.findRequiredViewAsType(source, R.id.tv_commodityb, "field 'tvCommodityb'", TextView.class);
    target.tvCommodity1 = Utils.findRequiredViewAsType(source, R.id.tv_commodity1, "field 'tvCommodity1'", TextView.class);
    target.tvCommodity2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity2, "field 'tvCommodity2'", TextView.class);
    target.tvCommodity3 = Utils.findRequiredViewAsType(source, R.id.tv_commodity3, "field 'tvCommodity3'", TextView.class);
    target.rlCommodity = Utils.findRequiredViewAsType(source, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
    target.ivConsultation = Utils.findRequiredViewAsType(source, R.id.iv_consultation, "field 'ivConsultation'", XCRoundImageView.class);
    target.tvConsultationa = Utils.findRequiredViewAsType(source, R.id.tv_consultationa, "field 'tvConsultationa'", TextView.class);
    target.tvConsultationb = Utils.findRequiredViewAsType(source, R.id.tv_consultationb, "field 'tvConsultationb'", TextView.class);
    target.tvConsultation1 = Utils.findRequiredViewAsType(source, R.id.tv_consultation1, "field 'tvConsultation1'", TextView.class);
    target.tvConsultation2 = Utils.findRequiredViewAsType(source, R.id.tv_consultation2, "field 'tvConsultation2'", TextView.class);
    target.tvConsultation3 = Utils.findRequiredViewAsType(source, R.id.tv_consultation3, "field 'tvConsultation3'", TextView.class);
    target.rlConsultation = Utils.findRequiredViewAsType(source, R.id.rl_consultation, "field 'rlConsultation'", RelativeLayout.class);
    target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", XCRoundImageView.class);
    target.tvFinda = Utils.findRequiredViewAsType(source, R.id.tv_finda, "field 'tvFinda'", TextView.class);
    target.tvFindb = Utils.findRequiredViewAsType(source, R.id.tv_findb, "field 'tvFindb'", TextView.class);
    target.tvFind1 = Utils.findRequiredViewAsType(source, R.id.tv_find1, "field 'tvFind1'", TextView.class);
    target.tvFind2 = Utils.findRequiredViewAsType(source, R.id.tv_find2, "field 'tvFind2'", TextView.class);
    target.tvFind3 = Utils.findRequiredViewAsType(source, R.id.tv_find3, "field 'tvFind3'", TextView.class);
    target.rlFind = Utils.findRequiredViewAsType(source, R.id.rl_find, "field 'rlFind'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinglFragment target = this.target;
    // A second call finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the fragment once
    // it returns.
    this.target = null;

    // Nulling each field releases the fragment's references to the old view hierarchy; code using
    // these fields after unbind sees null.
    target.ivFans = null;
    target.tvFansa = null;
    target.tvFansb = null;
    target.tvFans1 = null;
    target.tvFans2 = null;
    target.tvFans3 = null;
    target.rlFans = null;
    target.ivCommodity = null;
    target.tvCommoditya = null;
    target.tvCommodityb = null;
    target.tvCommodity1 = null;
    target.tvCommodity2 = null;
    target.tvCommodity3 = null;
    target.rlCommodity = null;
    target.ivConsultation = null;
    target.tvConsultationa = null;
    target.tvConsultationb = null;
    target.tvConsultation1 = null;
    target.tvConsultation2 = null;
    target.tvConsultation3 = null;
    target.rlConsultation = null;
    target.ivFind = null;
    target.tvFinda = null;
    target.tvFindb = null;
    target.tvFind1 = null;
    target.tvFind2 = null;
    target.tvFind3 = null;
    target.rlFind = null;
  }
}
