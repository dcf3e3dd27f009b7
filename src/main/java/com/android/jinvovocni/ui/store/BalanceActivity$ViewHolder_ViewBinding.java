/*
 * Fills the seven fields of BalanceActivity's header holder with views from the inflated header,
 * and clears them again on unbind. The holder's constructor creates this binding through
 * ButterKnife.bind. After that, the activity attaches its own click listeners to the two buttons
 * and the month row.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Fills the header ViewHolder's fields from the inflated header. Every id must exist in that
 * layout, or findRequiredViewAsType throws.
 */
public class BalanceActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind relies on that.
   */
  private BalanceActivity.ViewHolder target;

  @UiThread
  public BalanceActivity$ViewHolder_ViewBinding(BalanceActivity.ViewHolder target,
      View source) {
    this.target = target;

    // tvJine later gets the balance text and tvTime the shown month; lookups run in this order,
    // and the first missing id throws with its field named in the message.
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.btnTixian = Utils.findRequiredViewAsType(source, R.id.btn_tixian, "field 'btnTixian'", Button.class);
    target.btnCzhi = Utils.findRequiredViewAsType(source, R.id.btn_czhi, "field 'btnCzhi'", Button.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llChoicetime = Utils.findRequiredViewAsType(source, R.id.ll_choicetime, "field 'llChoicetime'", LinearLayout.class);
    target.llCustomerdetail = Utils.findRequiredViewAsType(source, R.id.ll_customerdetail, "field 'llCustomerdetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity.ViewHolder target = this.target;
    // A second unbind() throws. No listeners are attached here, so unbinding only clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJine = null;
    target.btnTixian = null;
    target.btnCzhi = null;
    target.rlHead = null;
    target.tvTime = null;
    target.llChoicetime = null;
    target.llCustomerdetail = null;
  }
}
