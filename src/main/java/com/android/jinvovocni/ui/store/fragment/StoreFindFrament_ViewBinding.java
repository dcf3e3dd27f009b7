/*
 * ButterKnife binding for StoreFindFrament. The constructor finds iv_zhiding and index_bottom_list
 * in the given view, assigns them to the fragment's fields and sends clicks on the icon to
 * onViewClicked. unbind reverses all of this.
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

public class StoreFindFrament_ViewBinding implements Unbinder {
  private StoreFindFrament target;

  private View zhidingClickView;

  @UiThread
  public StoreFindFrament_ViewBinding(final StoreFindFrament target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    zhidingClickView = view;
    // Debounced listener; each click it accepts calls the fragment's onViewClicked.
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
    StoreFindFrament target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZhiding = null;
    target.indexBottomList = null;

    zhidingClickView.setOnClickListener(null);
    zhidingClickView = null;
  }
}
