/*
 * Connects the views of pay_methon_dialog to the dialog's ViewHolder and disconnects them again.
 * The constructor looks up each id under the source view and stores the result in the holder field
 * of the same name. unbind drops the holder and nulls every field. It runs inside the holder's
 * constructor, so the fields are already filled when the holder attaches its click listeners.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * ButterKnife.bind finds this class through the holder's nested class name and fills the two pay
 * rows, their check marks and the commit button of pay_methon_dialog.
 */
public class PayMethonDialog$ViewHolder_ViewBinding implements Unbinder {
  private PayMethonDialog.ViewHolder target;

  @UiThread
  public PayMethonDialog$ViewHolder_ViewBinding(PayMethonDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is not under the source view or the view is not of the given
    // class, and the quoted field name goes into that message.
    target.rlChangqwallet = Utils.findRequiredViewAsType(source, R.id.rl_changqwallet, "field 'rlChangqwallet'", RelativeLayout.class);
    target.rbChangqwallet = Utils.findRequiredViewAsType(source, R.id.rb_changqwallet, "field 'rbChangqwallet'", RadioButton.class);
    target.rlRongbpay = Utils.findRequiredViewAsType(source, R.id.rl_rongbpay, "field 'rlRongbpay'", RelativeLayout.class);
    target.rbRongbpay = Utils.findRequiredViewAsType(source, R.id.rb_rongbpay, "field 'rbRongbpay'", RadioButton.class);
    target.btnCommitpay = Utils.findRequiredViewAsType(source, R.id.btn_commitpay, "field 'btnCommitpay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethonDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind meets the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.rlChangqwallet = null;
    target.rbChangqwallet = null;
    target.rlRongbpay = null;
    target.rbRongbpay = null;
    target.btnCommitpay = null;
  }
}
