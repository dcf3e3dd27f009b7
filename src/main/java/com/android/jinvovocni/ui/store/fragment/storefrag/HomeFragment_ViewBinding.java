/*
 * Sets HomeFragment's refresh frame and goods list from the inflated view, throwing if either id
 * is missing or of another type, and clears both on unbind.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds HomeFragment's pull-to-refresh frame and goods list. Both are required.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The first call clears target, so any later unbind throws. Nulling the fields lets the
    // fragment's null checks in onLoad treat the views as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrFrame = null;
    target.lvHome = null;
  }
}
