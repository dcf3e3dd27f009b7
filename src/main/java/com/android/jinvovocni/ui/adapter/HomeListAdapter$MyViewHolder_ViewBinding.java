/*
 * Connects HomeListAdapter.MyViewHolder to its row layout. The constructor finds nine views in the
 * inflated row by id and stores each one in the holder's matching field. unbind later sets those
 * fields back to null so the holder no longer references the views. The target field links the two
 * calls, and unbind clears it, so unbind can succeed only once.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class HomeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.MyViewHolder target;

  @UiThread
  public HomeListAdapter$MyViewHolder_ViewBinding(HomeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view has a different class,
    // the call throws, and the quoted field name identifies the failing binding.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCmddityname = Utils.findRequiredViewAsType(source, R.id.tv_cmddityname, "field 'tvCmddityname'", TextView.class);
    target.tvMiaos = Utils.findRequiredViewAsType(source, R.id.tv_miaos, "field 'tvMiaos'", TextView.class);
    target.tvJinebu = Utils.findRequiredViewAsType(source, R.id.tv_jinebu, "field 'tvJinebu'", TextView.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind fails at this check instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCmddityname = null;
    target.tvMiaos = null;
    target.tvJinebu = null;
    target.tvPv = null;
    target.progressBar = null;
    target.tvCount = null;
    target.btnCommit = null;
    target.rlOnclick = null;
  }
}
