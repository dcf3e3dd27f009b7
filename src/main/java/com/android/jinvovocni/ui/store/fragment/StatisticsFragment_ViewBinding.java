/*
 * Binds StatisticsFragment's recyclerStatisticcs field to its layout view. unbind clears the field
 * and the stored target, so it may run only once.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  @UiThread
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
