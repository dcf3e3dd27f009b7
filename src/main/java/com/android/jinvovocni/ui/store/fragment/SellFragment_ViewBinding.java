/*
 * Connects SellFragment's annotated fields to the views of an inflated layout and later detaches
 * them. The constructor looks up each id inside source, checks the view's type and assigns it to
 * the matching field on target. unbind sets every one of those fields back to null and drops
 * target. The calls must come in that order, and unbind works once: a second call finds target
 * already null and throws IllegalStateException.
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

/**
 * As an Unbinder, an instance of this class is what ButterKnife.bind returns, and SellFragment
 * keeps it in its unbinder field.
 */
public class SellFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is kept so unbind can reach them, and a null value marks
   * the binding as cleared.
   */
  private SellFragment target;

  /**
   * Must run on the UI thread; source is the root whose subtree is searched for every id.
   */
  @UiThread
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class, so a layout that drops or changes the type of one of these views
    // makes binding fail at once instead of leaving a null field.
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
    // The consultation and find widgets are required too, even though the fragment hides their
    // rows, so removing them from the layout would make binding fail.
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

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    SellFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may already have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared from this point on.
    this.target = null;

    // Nulling these fields releases the fragment's references to the views through them, although
    // its own mView field still holds the root.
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
