/*
 * Connects CertificationDataActivity's annotated fields to views under a source view and sends
 * clicks on five of them to its onViewClicked. The constructor finds each view by id and assigns
 * it to the target's field. For clickable ids it keeps the view in a field of its own and installs
 * a DebouncingOnClickListener that forwards the clicked view. unbind undoes this: it nulls the
 * target's view fields and removes those listeners. Binding can be cleared only once.
 */
package com.android.jinvovocni.ui.certification;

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

public class CertificationDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private CertificationDataActivity target;

  /**
   * Each clickable view is kept here so unbind can remove the listener installed on it.
   */
  private View view7f090156;

  private View view7f0900f5;

  private View view7f0900a2;

  private View view7f0900a4;

  private View view7f0902b8;

  @UiThread
  public CertificationDataActivity_ViewBinding(CertificationDataActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationDataActivity_ViewBinding(final CertificationDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Clickable views are first found as plain Views and then cast. The description string names
    // both the field and the method, so a missing or wrongly typed view fails with an exception
    // naming what needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    view7f090156 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before it reaches the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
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
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.textTp1 = Utils.findRequiredViewAsType(source, R.id.text_tp_1, "field 'textTp1'", TextView.class);
    target.editRenMobile = Utils.findRequiredViewAsType(source, R.id.edit_ren_mobile, "field 'editRenMobile'", EditText.class);
    // This view gets a listener as well, although onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile' and method 'onViewClicked'");
    target.imageLoginCleanMobile = Utils.castView(view, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile'", ImageView.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTp2 = Utils.findRequiredViewAsType(source, R.id.text_tp_2, "field 'textTp2'", TextView.class);
    target.editRenName = Utils.findRequiredViewAsType(source, R.id.edit_ren_name, "field 'editRenName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_ren_name_img, "field 'editRenNameImg' and method 'onViewClicked'");
    target.editRenNameImg = Utils.castView(view, R.id.edit_ren_name_img, "field 'editRenNameImg'", ImageView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
    target.editRenNameNumber = Utils.findRequiredViewAsType(source, R.id.edit_ren_name_number, "field 'editRenNameNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_ren_name_number_img, "field 'editRenNameNumberImg' and method 'onViewClicked'");
    target.editRenNameNumberImg = Utils.castView(view, R.id.edit_ren_name_number_img, "field 'editRenNameNumberImg'", ImageView.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit view; its clicks lead to the checks and the request in the activity.
    view = Utils.findRequiredView(source, R.id.renzheng_tijiao, "field 'renzhengTijiao' and method 'onViewClicked'");
    target.renzhengTijiao = Utils.castView(view, R.id.renzheng_tijiao, "field 'renzhengTijiao'", RelativeLayout.class);
    view7f0902b8 = view;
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
    CertificationDataActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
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
    target.editRenMobile = null;
    target.imageLoginCleanMobile = null;
    target.textTp2 = null;
    target.editRenName = null;
    target.editRenNameImg = null;
    target.shenfen = null;
    target.editRenNameNumber = null;
    target.editRenNameNumberImg = null;
    target.renzhengTijiao = null;

    // Removing the listeners drops their captured reference to the activity; each view field is
    // then nulled.
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
  }
}
