/*
 * Connects the views of CommodityMntAndActivity's layout to its fields and its onViewClicked
 * handler, and undoes that in unbind. The constructor looks up each required view under the source
 * root, and gives the back area and the right text each a click listener that forwards to
 * onViewClicked. unbind nulls every field and listener reference, and a second call throws
 * IllegalStateException.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class CommodityMntAndActivity_ViewBinding implements Unbinder {
  private CommodityMntAndActivity target;

  private View viewTitleBack;

  private View viewRightText;

  @UiThread
  public CommodityMntAndActivity_ViewBinding(CommodityMntAndActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityMntAndActivity_ViewBinding(final CommodityMntAndActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeaderimg = Utils.findRequiredViewAsType(source, R.id.iv_headerimg, "field 'ivHeaderimg'", ImageView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'lv_menu'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'listView'", XRecyclerView.class);
    // findRequiredView throws when the id is absent; the view is kept in viewTitleBack so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCdTotal = Utils.findRequiredViewAsType(source, R.id.tv_cdTotal, "field 'tvCdTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMntAndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderimg = null;
    target.lv_menu = null;
    target.listView = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.tvCdTotal = null;

    // Removing the listeners drops their captured references to target, so the activity is no
    // longer reachable through these views after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
  }
}
