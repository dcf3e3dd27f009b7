/*
 * Fills the fragment's three @BindView fields from the given root view by resource id, and clears
 * them again on unbind.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  @UiThread
  public CommodityFragment_ViewBinding(CommodityFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match, and the error
    // names the field.
    target.ivHeaderimg = Utils.findRequiredViewAsType(source, R.id.iv_headerimg, "field 'ivHeaderimg'", ImageView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderimg = null;
    target.lv_menu = null;
    target.listView = null;
  }
}
