/*
 * Wires the tvName and rlOnclick fields of an OpeningAdapter row holder to views in the row when
 * constructed. unbind nulls those fields so the holder drops its view references.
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

/**
 * Finds the row views of OpeningAdapter.ChildViewHolder by id and releases them on unbind.
 */
public class OpeningAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OpeningAdapter.ChildViewHolder target;

  @UiThread
  public OpeningAdapter$ChildViewHolder_ViewBinding(OpeningAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the row lacks the id or holds a view of
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningAdapter.ChildViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlOnclick = null;
  }
}
