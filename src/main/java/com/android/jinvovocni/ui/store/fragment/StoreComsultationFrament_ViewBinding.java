/*
 * Wires StoreComsultationFrament's views from a root view: iv_zhiding is looked up, cast to
 * ImageView and kept, and its clicks go through a debouncing listener to onViewClicked;
 * index_bottom_list is then bound as an XRecyclerView. unbind nulls both fields and removes the
 * click listener, and it must run only once.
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

public class StoreComsultationFrament_ViewBinding implements Unbinder {
  private StoreComsultationFrament target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been cleared.
   */
  private View ivZhidingView;

  @UiThread
  public StoreComsultationFrament_ViewBinding(final StoreComsultationFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreComsultationFrament target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.indexBottomList = null;

    // Removing the listener stops the released view from calling onViewClicked on the fragment.
    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
  }
}
