/*
 * Fills the four view fields of a ClubBalanceitemAdapter row holder from its row layout and clears
 * them again on unbind. A missing id or a wrong view type throws while binding.
 */
package com.android.jinvovocni.ui.club.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ClubBalanceitemAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ClubBalanceitemAdapter.ChildViewHolder target;

  @UiThread
  public ClubBalanceitemAdapter$ChildViewHolder_ViewBinding(ClubBalanceitemAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // tv comes from R.id.tv_, an id that differs from the field name.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ll_onclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'll_onclick'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubBalanceitemAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.tv = null;
    target.tvNumber = null;
    target.ll_onclick = null;
    target.iv_icon = null;
  }
}
