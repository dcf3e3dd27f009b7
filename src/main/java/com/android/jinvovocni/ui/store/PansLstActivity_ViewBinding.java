/*
 * Connects PansLstActivity's annotated view fields to the views with matching ids under a root
 * view, and routes clicks on the back area and the add area to onViewClicked through debouncing
 * listeners. The two click-source views are kept so that unbind can detach their listeners. unbind
 * nulls every bound field and may be called only once.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class PansLstActivity_ViewBinding implements Unbinder {
  private PansLstActivity target;

  private View titleBackView;
  private View addView;

  @UiThread
  public PansLstActivity_ViewBinding(PansLstActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PansLstActivity_ViewBinding(final PansLstActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent. The text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    titleBackView = view;
    // A debouncing listener, so rapid repeated taps on the back area are not all forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PansLstActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.listView = null;
    target.llAdd = null;

    // Detaching the listeners ends their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
