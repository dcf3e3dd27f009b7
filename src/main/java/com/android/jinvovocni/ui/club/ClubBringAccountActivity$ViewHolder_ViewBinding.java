/*
 * Fills the header holder's two fields, the amount text and its container, with views found by id
 * under the given source view, and sets them back to null in unbind.
 */
package com.android.jinvovocni.ui.club;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ClubBringAccountActivity$ViewHolder_ViewBinding implements Unbinder {
  private ClubBringAccountActivity.ViewHolder target;

  @UiThread
  public ClubBringAccountActivity$ViewHolder_ViewBinding(ClubBringAccountActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubBringAccountActivity.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJine = null;
    target.rlHead = null;
  }
}
