/*
 * Binds the five view fields of the customer-screen header holder to views found under a given
 * root view, and clears them again on unbind. The constructor looks up each id under source and
 * casts it to the field's type. It fails if a view is missing or of another type. unbind nulls
 * every field and can succeed only once per binding.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class CustomermntActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CustomermntActivity.ViewHolder target;

  @UiThread
  public CustomermntActivity$ViewHolder_ViewBinding(CustomermntActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.llChoicetime = Utils.findRequiredViewAsType(source, R.id.ll_choicetime, "field 'llChoicetime'", LinearLayout.class);
    target.llCustomerdetail = Utils.findRequiredViewAsType(source, R.id.ll_customerdetail, "field 'llCustomerdetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomermntActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvCount = null;
    target.tvTime = null;
    target.rlHead = null;
    target.llChoicetime = null;
    target.llCustomerdetail = null;
  }
}
