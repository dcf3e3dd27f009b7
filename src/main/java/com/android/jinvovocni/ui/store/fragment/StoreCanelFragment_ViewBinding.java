/*
 * Binds StoreCanelFragment to its layout. The constructor finds R.id.recycler_statisticcs in the
 * source view as a RecyclerView and throws if it is missing, and unbind nulls the field.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoreCanelFragment_ViewBinding implements Unbinder {
  private StoreCanelFragment target;

  @UiThread
  public StoreCanelFragment_ViewBinding(StoreCanelFragment target, View source) {
    this.target = target;

    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCanelFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
