/*
 * Connects SproutOwnerActivity's fields to views in its layout and routes clicks on five of them
 * to the activity's onViewClicked(View). The constructor looks up every view once. The five
 * clickable views are also kept in private fields here, so unbind() can later detach their
 * listeners. unbind() may run only once: it clears every target field and listener, and any later
 * call throws.
 */
package com.android.jinvovocni.ui;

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

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class SproutOwnerActivity_ViewBinding implements Unbinder {
  private SproutOwnerActivity target;

  /**
   * Kept apart from target.rlMessage because unbind() nulls the target fields first and still
   * needs this view to remove its listener.
   */
  private View rlMessageView;

  private View llZhView;

  private View llPreceView;

  private View llSvView;

  private View ivZhidingView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the window can be
   * bound.
   */
  @UiThread
  public SproutOwnerActivity_ViewBinding(SproutOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SproutOwnerActivity_ViewBinding(final SproutOwnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view has another type. A layout that lacks one of these ids
    // therefore fails here rather than leaving a null field.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // The view is fetched untyped first because it serves both the field and the click binding;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared handler can tell the five sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    target.rlHeadshoppingcar = Utils.findRequiredViewAsType(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onViewClicked'");
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    llZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_prece, "field 'llPrece' and method 'onViewClicked'");
    target.llPrece = Utils.castView(view, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    llPreceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSv = Utils.findRequiredViewAsType(source, R.id.tv_sv, "field 'tvSv'", TextView.class);
    target.ivSv = Utils.findRequiredViewAsType(source, R.id.iv_sv, "field 'ivSv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sv, "field 'llSv' and method 'onViewClicked'");
    target.llSv = Utils.castView(view, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    llSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // The field listView is bound to the id index_bot_list, so the field name and the id differ.
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bot_list, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SproutOwnerActivity target = this.target;
    // target was read and cleared before this check, so a repeated call finds null here and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.llZh = null;
    target.tvPrice = null;
    target.ivJiage = null;
    target.llPrece = null;
    target.tvSv = null;
    target.ivSv = null;
    target.llSv = null;
    target.llOther = null;
    target.listView = null;
    target.ivZhiding = null;

    // Removing the listeners releases the anonymous click listeners, each of which holds the
    // activity captured as the final target.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    llZhView.setOnClickListener(null);
    llZhView = null;
    llPreceView.setOnClickListener(null);
    llPreceView = null;
    llSvView.setOnClickListener(null);
    llSvView = null;
    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
  }
}
