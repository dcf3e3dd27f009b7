/*
 * Connects OpenStoreActivity's annotated fields to views looked up in the window's decor view or a
 * given root, and routes clicks on the back button to onViewClicked through a debouncing listener.
 * The root view's lookup fails for any required id that is missing. unbind nulls every bound field
 * and removes the click listener, so listView reads as null afterwards. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class OpenStoreActivity_ViewBinding implements Unbinder {
  private OpenStoreActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View titleBackView;

  @UiThread
  public OpenStoreActivity_ViewBinding(OpenStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStoreActivity_ViewBinding(final OpenStoreActivity target, View source) {
    this.target = target;

    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The view is looked up without a type so it can be both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener lets a fast double tap produce one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.openstore_order, "field 'listView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;
    target.listView = null;

    // Removing the listener drops its reference to target, which the anonymous listener captured.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
