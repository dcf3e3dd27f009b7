/*
 * Binds the views of OpenStoreDetailActivity's layout to its fields and sends clicks on five of
 * them to its onViewClicked method, then undoes both in unbind. The two-argument constructor looks
 * up each required view by id under a root view and casts it to the field's type. For each
 * clickable view it also keeps a reference, so unbind can detach that view's listener. The
 * one-argument constructor uses the activity's window decor view as the root. unbind throws if it
 * is called again after the bindings are cleared.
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

public class OpenStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private OpenStoreDetailActivity target;

  /**
   * Each ...ClickView field holds a view that was given a click listener, so unbind can clear that
   * listener after the activity's own field has been nulled.
   */
  private View iconImageClickView;

  private View ivTitleBackClickView;

  private View tvCancelClickView;

  private View tvPayClickView;

  private View tvTakeClickView;

  @UiThread
  public OpenStoreDetailActivity_ViewBinding(OpenStoreDetailActivity target) {
    // Binding against the decor view means every id is searched for in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenStoreDetailActivity_ViewBinding(final OpenStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.icon_image, "field 'iconImage' and method 'onViewClicked'");
    target.iconImage = Utils.castView(view, R.id.icon_image, "field 'iconImage'", ImageView.class);
    iconImageClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; these views get no
    // listener, so unbind only nulls their fields.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    // The field named listView is bound to the openstore_order id, not to an id that matches its
    // name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.openstore_order, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "field 'tv_take' and method 'onViewClicked'");
    target.tv_take = Utils.castView(view, R.id.tv_take, "field 'tv_take'", TextView.class);
    tvTakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreDetailActivity target = this.target;
    // this.target is nulled before anything else, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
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
    target.tv_cancel = null;
    target.tv_pay = null;
    target.tv_take = null;
    target.ll_pay = null;

    // Listeners are removed through the saved views rather than the activity's fields, because
    // those fields are already null at this point.
    iconImageClickView.setOnClickListener(null);
    iconImageClickView = null;
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvTakeClickView.setOnClickListener(null);
    tvTakeClickView = null;
  }
}
