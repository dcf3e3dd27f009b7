/*
 * Connects HotSaleproductAdapter.ChildViewHolder to its row. The constructor finds the image view
 * and the clickable container in source by id. unbind nulls both fields once and throws if it is
 * called again.
 */
package com.android.jinvovocni.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class HotSaleproductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private HotSaleproductAdapter.ChildViewHolder target;

  @UiThread
  public HotSaleproductAdapter$ChildViewHolder_ViewBinding(HotSaleproductAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view has a different class.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSaleproductAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rlOnclick = null;
  }
}
