package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of BringAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class BringAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BringAdapter.ChildViewHolder target;

  @UiThread
  public BringAdapter$ChildViewHolder_ViewBinding(BringAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rl_onclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rl_onclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BringAdapter.ChildViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv = null;
    target.tvNumber = null;
    target.iv_icon = null;
    target.rl_onclick = null;
  }
}
