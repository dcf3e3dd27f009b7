/*
 * ButterKnife binding for StoreGoodsFragment. The constructor finds recycler_statisticcs in the
 * given view and assigns it to the fragment as a RecyclerView, and unbind sets that field back to
 * null.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  private StoreGoodsFragment target;

  @UiThread
  public StoreGoodsFragment_ViewBinding(StoreGoodsFragment target, View source) {
    this.target = target;

    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
