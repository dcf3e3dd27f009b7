/*
 * Connects StoreAllOrderFragment to its layout. The constructor looks up R.id.recycler_statisticcs
 * in the given view and stores it as a RecyclerView, failing if it is absent, and unbind clears
 * that field.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoreAllOrderFragment_ViewBinding implements Unbinder {
  private StoreAllOrderFragment target;

  @UiThread
  public StoreAllOrderFragment_ViewBinding(StoreAllOrderFragment target, View source) {
    this.target = target;

    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAllOrderFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
