/*
 * Connects ModifySofeActivity's annotated fields to views found under a root view, and sends
 * clicks on five of them to target.onViewClicked. The one-argument constructor uses the activity's
 * decor view as the root. Each lookup is required, so a missing id or a view of the wrong type
 * fails during construction instead of leaving a null field. The clickable views are kept in
 * fields so that unbind can later detach their listeners after it nulls every target field.
 */
package com.android.jinvovocni.ui.set;

import android.view.View;
import android.widget.EditText;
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
import com.android.jinvovocni.widget.CountDownButton;

public class ModifySofeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings have already been cleared.
   */
  private ModifySofeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The four fields below serve the
   * same purpose for their views.
   */
  private View ivTitleBackView;

  private View imageLoginCleanMobileView;

  private View editRenNameImgView;

  private View btnGetcodeView;

  private View loginPassSumbitView;

  @UiThread
  public ModifySofeActivity_ViewBinding(ModifySofeActivity target) {
    // The decor view roots the whole window, so any id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySofeActivity_ViewBinding(final ModifySofeActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a click handler is looked up once and then cast. The
    // description string names both, so a lookup failure reports which field and method needed the
    // id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the typed
    // cast in one step.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.textTp1 = Utils.findRequiredViewAsType(source, R.id.text_tp_1, "field 'textTp1'", TextView.class);
    target.editLoginPwd = Utils.findRequiredViewAsType(source, R.id.edit_login_pwd, "field 'editLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile' and method 'onViewClicked'");
    target.imageLoginCleanMobile = Utils.castView(view, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile'", ImageView.class);
    imageLoginCleanMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTp2 = Utils.findRequiredViewAsType(source, R.id.text_tp_2, "field 'textTp2'", TextView.class);
    target.okPwd = Utils.findRequiredViewAsType(source, R.id.ok_pwd, "field 'okPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_ren_name_img, "field 'editRenNameImg' and method 'onViewClicked'");
    target.editRenNameImg = Utils.castView(view, R.id.edit_ren_name_img, "field 'editRenNameImg'", ImageView.class);
    editRenNameImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTp4 = Utils.findRequiredViewAsType(source, R.id.text_tp_4, "field 'textTp4'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
    target.moveCode = Utils.findRequiredViewAsType(source, R.id.move_code, "field 'moveCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    // The cast requires the layout to declare btn_getcode as a CountDownButton; any other widget
    // type fails here.
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", CountDownButton.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.widgetRegisterMsgVertifyLayout = Utils.findRequiredViewAsType(source, R.id.widget_register_msgVertify_layout, "field 'widgetRegisterMsgVertifyLayout'", RelativeLayout.class);
    // The submit row is a RelativeLayout, so the whole row area reports clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_pass_sumbit, "field 'loginPassSumbit' and method 'onViewClicked'");
    target.loginPassSumbit = Utils.castView(view, R.id.login_pass_sumbit, "field 'loginPassSumbit'", RelativeLayout.class);
    loginPassSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySofeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call fails at the check above even if the code below
    // throws.
    this.target = null;

    // Drops every view reference the activity holds. Code that touches these fields after unbind
    // will see null.
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;
    target.textTp1 = null;
    target.editLoginPwd = null;
    target.imageLoginCleanMobile = null;
    target.textTp2 = null;
    target.okPwd = null;
    target.editRenNameImg = null;
    target.textTp4 = null;
    target.shenfen = null;
    target.moveCode = null;
    target.btnGetcode = null;
    target.widgetRegisterMsgVertifyLayout = null;
    target.loginPassSumbit = null;

    // Removing the listeners stops the views from calling back into the activity. The saved view
    // fields are nulled afterwards to release the views.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    imageLoginCleanMobileView.setOnClickListener(null);
    imageLoginCleanMobileView = null;
    editRenNameImgView.setOnClickListener(null);
    editRenNameImgView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    loginPassSumbitView.setOnClickListener(null);
    loginPassSumbitView = null;
  }
}
