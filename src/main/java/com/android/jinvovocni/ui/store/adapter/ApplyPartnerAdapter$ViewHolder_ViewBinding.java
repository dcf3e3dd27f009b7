/*
 * Fills the check icon, area text and row fields of an ApplyPartnerAdapter row holder from the
 * inflated row, and on unbind nulls them and forgets the holder.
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

/**
 * Finds the row views of ApplyPartnerAdapter.ViewHolder by id and releases them on unbind.
 */
public class ApplyPartnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyPartnerAdapter.ViewHolder target;

  @UiThread
  public ApplyPartnerAdapter$ViewHolder_ViewBinding(ApplyPartnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // llItem must be found here, since the holder's constructor attaches the adapter's click
    // listener to it right after binding.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPartnerAdapter.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvArea = null;
    target.llItem = null;
  }
}
