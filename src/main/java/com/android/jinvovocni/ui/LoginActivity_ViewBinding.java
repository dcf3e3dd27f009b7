/*
 * Binds LoginActivity's login-screen views to its fields and routes clicks on eight views to the
 * activity's onViewClicked(View), using ButterKnife's Utils lookups on a root view. The
 * constructor does every lookup in one pass. Each lookup throws an exception naming the field or
 * method when the id is absent or has the wrong type, so a finished constructor means every field
 * is set. The ...ClickView17 fields keep the clickable views so that unbind can detach their
 * listeners later. unbind may run only once per instance: it clears the activity's fields and the
 * listeners, and a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a repeat call can be detected.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView17 field keeps a view that got a click listener. One of them, btn_getcode,
   * has no matching activity field, so unbind can reach it only through these fields.
   */
  private View llQuhaoClickView17;

  private View ivWeixinClickView17;

  private View imgEditClearClickView17;

  private View loginCommitClickView17;

  private View loginNextClickView17;

  private View txtNoticeProClickView17;

  private View imgCloseClickView17;

  private View btnGetcodeClickView17;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into its field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_quhao, "field 'llQuhao' and method 'onViewClicked'");
    target.llQuhao = Utils.castView(view, R.id.ll_quhao, "field 'llQuhao'", LinearLayout.class);
    llQuhaoClickView17 = view;
    // DebouncingOnClickListener drops a repeated click that lands before the earlier click's
    // handling is released. It passes the clicked view on, so onViewClicked can tell the eight
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuhao = Utils.findRequiredViewAsType(source, R.id.et_quhao, "field 'etQuhao'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.codeview = Utils.findRequiredView(source, R.id.codeview, "field 'codeview'");
    target.loginname = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_edit_clear, "field 'imgEditClear' and method 'onViewClicked'");
    target.imgEditClear = Utils.castView(view, R.id.img_edit_clear, "field 'imgEditClear'", LinearLayout.class);
    imgEditClearClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onViewClicked'");
    target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", TextView.class);
    loginCommitClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_next, "field 'loginNext' and method 'onViewClicked'");
    target.loginNext = Utils.castView(view, R.id.login_next, "field 'loginNext'", TextView.class);
    loginNextClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notice_pro, "field 'txtNoticePro' and method 'onViewClicked'");
    target.txtNoticePro = Utils.castView(view, R.id.txt_notice_pro, "field 'txtNoticePro'", TextView.class);
    txtNoticeProClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_getcode only gets a listener, because LoginActivity has no field for it; the view is
    // therefore kept only here.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'onViewClicked'");
    btnGetcodeClickView17 = view;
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
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails here
    // instead of reaching the cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected once the activity lets go of
    // them.
    target.llQuhao = null;
    target.etQuhao = null;
    target.tvName = null;
    target.ivWeixin = null;
    target.codeview = null;
    target.loginname = null;
    target.imgEditClear = null;
    target.loginPassword = null;
    target.loginCommit = null;
    target.loginNext = null;
    target.txtNoticePro = null;
    target.imgClose = null;

    // Detaching each listener drops the anonymous class's reference to the activity. The saved
    // views are non-null here, because the constructor throws before finishing if any lookup
    // fails.
    llQuhaoClickView17.setOnClickListener(null);
    llQuhaoClickView17 = null;
    ivWeixinClickView17.setOnClickListener(null);
    ivWeixinClickView17 = null;
    imgEditClearClickView17.setOnClickListener(null);
    imgEditClearClickView17 = null;
    loginCommitClickView17.setOnClickListener(null);
    loginCommitClickView17 = null;
    loginNextClickView17.setOnClickListener(null);
    loginNextClickView17 = null;
    txtNoticeProClickView17.setOnClickListener(null);
    txtNoticeProClickView17 = null;
    imgCloseClickView17.setOnClickListener(null);
    imgCloseClickView17 = null;
    btnGetcodeClickView17.setOnClickListener(null);
    btnGetcodeClickView17 = null;
  }
}
