/*
 * Connects BindingActivity's views to its fields and its click handler, and undoes this later. The
 * two-argument constructor looks up each id under the source view, checks its type and assigns it
 * to the matching field. For the five clickable ids it also keeps the view in its own field and
 * installs a DebouncingOnClickListener that forwards to onViewClicked. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls every field and removes
 * those listeners, and may be called only once.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class BindingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can be cleared there; null afterwards marks the binding as released.
   */
  private BindingActivity target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove its listener;
   * view7f090049 holds btn_getcode, which has no field on the activity.
   */
  private View view7f090049;

  private View view7f090213;

  private View view7f0901df;

  private View view7f090156;

  private View view7f0900f9;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_quhao, "field 'llQuhao' and method 'onViewClicked'");
    target.llQuhao = Utils.castView(view, R.id.ll_quhao, "field 'llQuhao'", LinearLayout.class);
    view7f0901df = view;
    // The debouncing listener ignores a repeated click that comes right after an accepted one, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuhao = Utils.findRequiredViewAsType(source, R.id.et_quhao, "field 'etQuhao'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.codeview = Utils.findRequiredView(source, R.id.codeview, "field 'codeview'");
    target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_edit_clear, "field 'imgEditClear' and method 'onViewClicked'");
    target.imgEditClear = Utils.castView(view, R.id.img_edit_clear, "field 'imgEditClear'", LinearLayout.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
    target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", TextView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_getcode is wired for clicks only; the activity looks the view up itself in initView.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'onViewClicked'");
    view7f090049 = view;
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
    BindingActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQuhao = null;
    target.etQuhao = null;
    target.tvName = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.codeview = null;
    target.loginUsername = null;
    target.imgEditClear = null;
    target.loginPassword = null;
    target.loginCommit = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it.
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
  }
}
