/*
 * Connects the views of one list row to the fields of ULifeAdapter.ChildViewHolder and later
 * releases them. The constructor looks up each view in the row by its resource id and assigns it
 * to the matching holder field. unbind nulls the same fields so the holder stops referencing the
 * views. It may run only once per binding, because its first call clears the stored target.
 */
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

public class ULifeAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ULifeAdapter.ChildViewHolder target;

  @UiThread
  public ULifeAdapter$ChildViewHolder_ViewBinding(ULifeAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, with the
    // quoted field name in the error, so the row must contain all eight ids.
    target.itemLiveImage = Utils.findRequiredViewAsType(source, R.id.item_live_image, "field 'itemLiveImage'", ImageView.class);
    target.itemLiveTime = Utils.findRequiredViewAsType(source, R.id.item_live_time, "field 'itemLiveTime'", TextView.class);
    target.itemLiveTitle = Utils.findRequiredViewAsType(source, R.id.item_live_title, "field 'itemLiveTitle'", TextView.class);
    target.itemLiveStatus = Utils.findRequiredViewAsType(source, R.id.item_live_status, "field 'itemLiveStatus'", ImageView.class);
    target.itemLivePermission = Utils.findRequiredViewAsType(source, R.id.item_live_permission, "field 'itemLivePermission'", TextView.class);
    target.itemLiveWarn = Utils.findRequiredViewAsType(source, R.id.item_live_warn, "field 'itemLiveWarn'", ImageView.class);
    target.itemLiveSet = Utils.findRequiredViewAsType(source, R.id.item_live_set, "field 'itemLiveSet'", TextView.class);
    target.rootlayout = Utils.findRequiredViewAsType(source, R.id.rootlayout, "field 'rootlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ULifeAdapter.ChildViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLiveImage = null;
    target.itemLiveTime = null;
    target.itemLiveTitle = null;
    target.itemLiveStatus = null;
    target.itemLivePermission = null;
    target.itemLiveWarn = null;
    target.itemLiveSet = null;
    target.rootlayout = null;
  }
}
