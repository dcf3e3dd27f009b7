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
 * Finds the row views of ComsultationAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class ComsultationAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ComsultationAdapter.ChildViewHolder target;

  @UiThread
  public ComsultationAdapter$ChildViewHolder_ViewBinding(ComsultationAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComsultationAdapter.ChildViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPv = null;
    target.rlOnclick = null;
  }
}
