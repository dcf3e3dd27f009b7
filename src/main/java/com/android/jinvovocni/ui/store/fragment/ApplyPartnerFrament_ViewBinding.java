/*
 * Connects the fragment's annotated fields to views in a root and sends clicks on three of them to
 * onViewClicked; unbind reverses both steps. The constructor looks up each id with the
 * required-view helpers, which throw when a view is missing or has the wrong type, and keeps the
 * three clickable views so their listeners can be removed later.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ApplyPartnerFrament_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private ApplyPartnerFrament target;

  /**
   * Kept only so unbind can remove the listeners it set on these views.
   */
  private View mTxtEquityDesView;
  private View mTxtSearchView;
  private View mTxtSubmitView;

  @UiThread
  public ApplyPartnerFrament_ViewBinding(final ApplyPartnerFrament target, View source) {
    this.target = target;

    View view;
    target.rel_top_bg = Utils.findRequiredViewAsType(source, R.id.rel_top_bg, "field 'rel_top_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_equity_des, "field 'mTxtEquityDes' and method 'onViewClicked'");
    target.mTxtEquityDes = Utils.castView(view, R.id.txt_equity_des, "field 'mTxtEquityDes'", TextView.class);
    mTxtEquityDesView = view;
    // The debouncing listener ignores a click that comes too soon after another, so rapid taps
    // don't start the activity or a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    mTxtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'mTxtEmpty'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'mTxtSubmit' and method 'onViewClicked'");
    target.mTxtSubmit = Utils.castView(view, R.id.txt_submit, "field 'mTxtSubmit'", TextView.class);
    mTxtSubmitView = view;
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
    ApplyPartnerFrament target = this.target;
    // Stops a second call from clearing fields that a later binding may already have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_top_bg = null;
    target.mTxtEquityDes = null;
    target.mEdtSearch = null;
    target.mTxtSearch = null;
    target.mTxtEmpty = null;
    target.mListview = null;
    target.mTxtSubmit = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the handlers.
    mTxtEquityDesView.setOnClickListener(null);
    mTxtEquityDesView = null;
    mTxtSearchView.setOnClickListener(null);
    mTxtSearchView = null;
    mTxtSubmitView.setOnClickListener(null);
    mTxtSubmitView = null;
  }
}
