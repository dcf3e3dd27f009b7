/*
 * Binds FindFrament's ImageView and XRecyclerView fields from the source view, requiring both to
 * exist, and sends clicks on the iv_zhiding image to onViewClicked through a debouncing listener.
 * unbind nulls those fields, detaches the listener, and throws IllegalStateException if called a
 * second time.
 */
package com.android.jinvovocni.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class FindFrament_ViewBinding implements Unbinder {
  private FindFrament target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131296602;

  @UiThread
  public FindFrament_ViewBinding(final FindFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFrament target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.indexBottomList = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
