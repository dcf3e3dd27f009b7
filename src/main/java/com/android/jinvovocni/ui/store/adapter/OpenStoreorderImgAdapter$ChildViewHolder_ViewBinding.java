/*
 * Binds the two view fields of an OpenStoreorderImgAdapter.ChildViewHolder, the image and its
 * clickable container, to the inflated row by id, and nulls them in unbind(). A second unbind()
 * throws because the stored target is then null.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class OpenStoreorderImgAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private OpenStoreorderImgAdapter.ChildViewHolder target;

  @UiThread
  public OpenStoreorderImgAdapter$ChildViewHolder_ViewBinding(OpenStoreorderImgAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or the view has a
    // different type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlOnclick = Utils.findRequiredViewAsType(source, R.id.rl_onclick, "field 'rlOnclick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreorderImgAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rlOnclick = null;
  }
}
