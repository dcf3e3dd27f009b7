/*
 * Connects CertificationInterfaceActivity's header fields to views under a source view, and sends
 * clicks on the back control to its onViewClicked. The constructor finds and assigns each view.
 * unbind nulls those fields, removes the one click listener and marks the binding cleared, so it
 * can run only once.
 */
package com.android.jinvovocni.ui.certification;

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

public class CertificationInterfaceActivity_ViewBinding implements Unbinder {
  private CertificationInterfaceActivity target;

  /**
   * The back control, kept so unbind can remove its listener.
   */
  private View view7f090156;

  @UiThread
  public CertificationInterfaceActivity_ViewBinding(CertificationInterfaceActivity target) {
    // The window's decor view is the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationInterfaceActivity_ViewBinding(final CertificationInterfaceActivity target, View source) {
    this.target = target;

    View view;
    // The back control is found as a plain View and then cast to LinearLayout, so the same view
    // can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, since the activity method takes no view.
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
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationInterfaceActivity target = this.target;
    // Fails on a repeat call instead of clearing twice.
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
    target.rlTabtitle = null;

    // Removing the listener drops its captured reference to the activity.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
