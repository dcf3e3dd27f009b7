/*
 * Binds the recycler_statisticcs view of the given root into
 * StoreCompletedFragment.recyclerStatisticcs, failing when it is missing or not a RecyclerView;
 * unbind clears that field.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoreCompletedFragment_ViewBinding implements Unbinder {
  private StoreCompletedFragment target;

  @UiThread
  public StoreCompletedFragment_ViewBinding(StoreCompletedFragment target, View source) {
    this.target = target;

    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCompletedFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
