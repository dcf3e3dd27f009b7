/*
 * Binds MyFollowActivity's title-bar views and list to its fields through ButterKnife lookups on a
 * root view, and wires the back container to the activity's no-argument onViewClicked. Each lookup
 * throws an exception naming the field when its id is missing or has the wrong type. unbind clears
 * those fields and the one listener, and may run only once per instance.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  /**
   * Kept so that unbind can remove the back container's listener.
   */
  private View ivTitleBackClickView17;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.recyclerStatisticcs = Utils.findRequiredViewAsType(source, R.id.recycler_statisticcs, "field 'recyclerStatisticcs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // A null target means the bindings were already cleared; the repeat call fails here rather
    // than touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.recyclerStatisticcs = null;

    // Removing the listener drops its captured reference to the activity.
    ivTitleBackClickView17.setOnClickListener(null);
    ivTitleBackClickView17 = null;
  }
}
