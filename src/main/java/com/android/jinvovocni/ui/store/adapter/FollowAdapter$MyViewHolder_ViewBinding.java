/*
 * Fills the four view fields of a FollowAdapter.MyViewHolder from its item view and clears them
 * again on unbind. The constructor looks up each view by id and expected type. A missing view
 * makes the lookup throw, with the field name in the message.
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

public class FollowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.MyViewHolder target;

  @UiThread
  public FollowAdapter$MyViewHolder_ViewBinding(FollowAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivFollowimg = Utils.findRequiredViewAsType(source, R.id.iv_followimg, "field 'ivFollowimg'", XCRoundImageView.class);
    target.ivStorename = Utils.findRequiredViewAsType(source, R.id.iv_storename, "field 'ivStorename'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above and throws, so the
    // fields are released only once.
    this.target = null;

    target.ivFollowimg = null;
    target.ivStorename = null;
    target.tvCancle = null;
    target.rlOnclick = null;
  }
}
