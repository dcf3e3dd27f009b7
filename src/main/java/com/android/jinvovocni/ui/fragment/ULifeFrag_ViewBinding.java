/*
 * ButterKnife binding for ULifeFrag. The constructor looks up the required index_bottom_list view
 * as an XRecyclerView and assigns it to the fragment. unbind nulls that field and drops the
 * target, so the instance can be unbound only once.
 */
package com.android.jinvovocni.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class ULifeFrag_ViewBinding  implements Unbinder
{
  private ULifeFrag target;

  @UiThread
  public ULifeFrag_ViewBinding(ULifeFrag target, View source) {
    this.target = target;

    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ULifeFrag target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBottomList = null;
  }
}
