/*
 * Finds the list and the back-to-top button in a ComsultationFrament's view and sends button
 * clicks to onViewClicked; unbind nulls both fields and removes the listener. The fragment gets
 * its instance from ButterKnife.bind in onCreateView.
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

/**
 * Binds ComsultationFrament's list and back-to-top button, and routes the button's click.
 */
public class ComsultationFrament_ViewBinding implements Unbinder {
  private ComsultationFrament target;

  /**
   * Held only so that unbind can remove the listener from the button.
   */
  private View ivZhidingView;

  @UiThread
  public ComsultationFrament_ViewBinding(final ComsultationFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComsultationFrament target = this.target;
    // A second unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.indexBottomList = null;

    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
  }
}
