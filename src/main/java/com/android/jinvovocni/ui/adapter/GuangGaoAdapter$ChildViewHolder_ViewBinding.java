package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Finds the row views of GuangGaoAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class GuangGaoAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private GuangGaoAdapter.ChildViewHolder target;

  @UiThread
  public GuangGaoAdapter$ChildViewHolder_ViewBinding(GuangGaoAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of another type, naming the field in the message.
    target.ivGuanggao = Utils.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'ivGuanggao'", ImageView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuangGaoAdapter.ChildViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuanggao = null;
    target.rlOnclick = null;
  }
}
