/*
 * Binds StoretobepayFragment's RecyclerView field: the constructor finds the view with id
 * recycler_statisticcs in the given root, and unbind clears both the field and the held target.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class StoretobepayFragment_ViewBinding implements Unbinder {
  private StoretobepayFragment target;

  @UiThread
  public StoretobepayFragment_ViewBinding(StoretobepayFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or has another type.
    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoretobepayFragment target = this.target;
    // The target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStatisticcs = null;
  }
}
