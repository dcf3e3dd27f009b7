/*
 * Fills the four view fields of a ClubBringAdapter row holder from the row layout and clears them
 * on unbind. A missing id or a wrong view type throws during binding.
 */
package com.android.jinvovocni.ui.club.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ClubBringAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ClubBringAdapter.ChildViewHolder target;

  @UiThread
  public ClubBringAdapter$ChildViewHolder_ViewBinding(ClubBringAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field named tv holds the time view, R.id.tv_time.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubBringAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvName = null;
    target.tv = null;
    target.tvNumber = null;
    target.iv_icon = null;
  }
}
