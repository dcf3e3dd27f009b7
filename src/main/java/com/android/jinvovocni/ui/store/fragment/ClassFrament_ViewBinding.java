/*
 * Links ClassFrament's annotated fields to views found under a root view and routes clicks on the
 * iv_zhiding image to onViewClicked. The clicked view is kept in ivZhidingView so that unbind can
 * remove its listener and clear the fields.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ClassFrament_ViewBinding implements Unbinder {
  private ClassFrament target;

  private View ivZhidingView;

  @UiThread
  public ClassFrament_ViewBinding(final ClassFrament target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    // DebouncingOnClickListener forwards a click to doClick only after filtering rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFrament target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.indexBottomList = null;

    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
  }
}
