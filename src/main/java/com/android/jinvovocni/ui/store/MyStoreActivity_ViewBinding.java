/*
 * Connects MyStoreActivity's annotated fields to views under a given root and routes clicks from
 * five of them to onViewClicked. The constructor looks up each id, casts the view to the field's
 * type and stores it on the target. The five clickable views are also kept here so unbind can
 * detach their listeners. unbind clears the target's fields and may run only once.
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
import com.android.jinvovocni.widget.custom.BottomTabBar;

public class MyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private MyStoreActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners after the target fields
   * are nulled.
   */
  private View viewIvTitleBack;

  private View viewTvRightText;

  private View viewTvShare;

  private View viewTvSharet;

  private View viewRlHeadClose;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView fails if
    // the view is not the expected class, so a layout mismatch surfaces here rather than as a
    // later null.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    viewIvTitleBack = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, then forwards
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.divTabBar = Utils.findRequiredView(source, R.id.div_tab_bar, "field 'divTabBar'");
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sharet, "field 'tvSharet' and method 'onViewClicked'");
    target.tvSharet = Utils.castView(view, R.id.tv_sharet, "field 'tvSharet'", TextView.class);
    viewTvSharet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOnclickShare = Utils.findRequiredViewAsType(source, R.id.rl_onclick_share, "field 'rlOnclickShare'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_close, "field 'rlHeadClose' and method 'onViewClicked'");
    target.rlHeadClose = Utils.castView(view, R.id.rl_head_close, "field 'rlHeadClose'", RelativeLayout.class);
    viewRlHeadClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'bottomTabBar'", BottomTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.divTabBar = null;
    target.tvShare = null;
    target.tvSharet = null;
    target.rlOnclickShare = null;
    target.rlHeadClose = null;
    target.bottomTabBar = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSharet.setOnClickListener(null);
    viewTvSharet = null;
    viewRlHeadClose.setOnClickListener(null);
    viewRlHeadClose = null;
  }
}
