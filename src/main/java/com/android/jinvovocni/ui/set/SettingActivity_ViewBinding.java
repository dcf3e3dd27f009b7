/*
 * Binds the views of a settings screen to the fields of a SettingActivity and routes taps on nine
 * of them to that activity's single onViewClicked handler. The constructor looks each view up by
 * resource id under one root view, checks its type and stores it in the activity. For each
 * clickable view it also keeps its own reference. unbind later uses those references to detach the
 * listeners after clearing the activity's fields, and it may be called only once per binding.
 */
package com.android.jinvovocni.ui.set;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null here is how unbind detects that the bindings
   * were already cleared.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still remove their
   * listeners after it has nulled the activity's fields.
   */
  private View rlWeixinView;

  private View ivTitleBackView;

  private View rlAccountView;

  private View rlRealnameView;

  private View rlLoginpwView;

  private View rlSafetycodeView;

  private View rlReportView;

  private View rlCancellationView;

  private View rlExitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException naming
   * the field when the id is missing under source. castView and findRequiredViewAsType also fail
   * when the view is not of the stated class. A layout change can therefore break binding at
   * startup rather than later.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvWeixcontent = Utils.findRequiredViewAsType(source, R.id.tv_weixcontent, "field 'tvWeixcontent'", TextView.class);
    // One local is reused for every clickable view; it is assigned to the activity field and to
    // the matching binding field before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on a
    // later main-thread pass. A double tap on a row therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler. The view passed in is the only
        // indication of which row was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvWeixstate = Utils.findRequiredViewAsType(source, R.id.tv_weixstate, "field 'tvWeixstate'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.rlImei = Utils.findRequiredViewAsType(source, R.id.rl_imei, "field 'rlImei'", RelativeLayout.class);
    target.weiGuid = Utils.findRequiredViewAsType(source, R.id.wei_guid, "field 'weiGuid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // The view with id iv_title_back is cast to LinearLayout, not ImageView, so the layout must
    // declare it as a LinearLayout for castView to succeed.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_search and tv_add are bound as ImageView, so their layout elements must be images despite
    // the text-style prefix on their ids.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    rlAccountView = view;
    // The account row follows the same pattern as the row above: look up, cast, remember for
    // unbind, then attach a debounced click that forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.ivGuid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'ivGuid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_realname, "field 'rlRealname' and method 'onViewClicked'");
    target.rlRealname = Utils.castView(view, R.id.rl_realname, "field 'rlRealname'", RelativeLayout.class);
    rlRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginpw = Utils.findRequiredViewAsType(source, R.id.tv_loginpw, "field 'tvLoginpw'", TextView.class);
    target.ivGuid1 = Utils.findRequiredViewAsType(source, R.id.iv_guid1, "field 'ivGuid1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_loginpw, "field 'rlLoginpw' and method 'onViewClicked'");
    target.rlLoginpw = Utils.castView(view, R.id.rl_loginpw, "field 'rlLoginpw'", RelativeLayout.class);
    rlLoginpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSafetycode = Utils.findRequiredViewAsType(source, R.id.tv_safetycode, "field 'tvSafetycode'", TextView.class);
    target.ivGuid2 = Utils.findRequiredViewAsType(source, R.id.iv_guid2, "field 'ivGuid2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_safetycode, "field 'rlSafetycode' and method 'onViewClicked'");
    target.rlSafetycode = Utils.castView(view, R.id.rl_safetycode, "field 'rlSafetycode'", RelativeLayout.class);
    rlSafetycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.ivGuid3 = Utils.findRequiredViewAsType(source, R.id.iv_guid3, "field 'ivGuid3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCancellation = Utils.findRequiredViewAsType(source, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
    target.ivGuid4 = Utils.findRequiredViewAsType(source, R.id.iv_guid4, "field 'ivGuid4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rlCancellation' and method 'onViewClicked'");
    target.rlCancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
    rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.ivGuid5 = Utils.findRequiredViewAsType(source, R.id.iv_guid5, "field 'ivGuid5'", ImageView.class);
    // The exit row is the last of the nine clickable views; each one gets a matching binding
    // field, a listener here and a listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onViewClicked'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    rlExitView = view;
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
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before anything else, so even a failure further down
    // leaves this object marked as unbound.
    this.target = null;

    // Nulling the activity's view fields stops code running after unbind from touching views of a
    // screen that is being torn down; later access then fails with a NullPointerException rather
    // than acting on stale views.
    target.tvWeixcontent = null;
    target.rlWeixin = null;
    target.tvWeixstate = null;
    target.rlTabtitle = null;
    target.tvImei = null;
    target.rlImei = null;
    target.weiGuid = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.tvPhone = null;
    target.rlAccount = null;
    target.tvRealname = null;
    target.ivGuid = null;
    target.rlRealname = null;
    target.tvLoginpw = null;
    target.ivGuid1 = null;
    target.rlLoginpw = null;
    target.tvSafetycode = null;
    target.ivGuid2 = null;
    target.rlSafetycode = null;
    target.tvReport = null;
    target.ivGuid3 = null;
    target.rlReport = null;
    target.tvCancellation = null;
    target.ivGuid4 = null;
    target.rlCancellation = null;
    target.tvExit = null;
    target.ivGuid5 = null;
    target.rlExit = null;

    // Each anonymous listener captured the final target parameter, so a view still holding one
    // would keep the activity reachable. Clearing the listener removes that path, and nulling the
    // binding field releases the view itself.
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlRealnameView.setOnClickListener(null);
    rlRealnameView = null;
    rlLoginpwView.setOnClickListener(null);
    rlLoginpwView = null;
    rlSafetycodeView.setOnClickListener(null);
    rlSafetycodeView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;
    rlExitView.setOnClickListener(null);
    // After this point both the binding and the activity hold no references to any bound view.
    rlExitView = null;
  }
}
