/*
 * Fills the two share LinearLayouts and the cancel Button of a ShareDialog.ViewHolder from the
 * inflated share view, and sets them to null on unbind.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ShareDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShareDialog.ViewHolder target;

  @UiThread
  public ShareDialog$ViewHolder_ViewBinding(ShareDialog.ViewHolder target, View source) {
    this.target = target;

    // Throws if ll_share_weix is absent from source or is not a LinearLayout, and names the field
    // in the message. The next two lookups check in the same way.
    target.llShareWeix = Utils.findRequiredViewAsType(source, R.id.ll_share_weix, "field 'llShareWeix'", LinearLayout.class);
    target.llShareCirclefriends = Utils.findRequiredViewAsType(source, R.id.ll_share_circlefriends, "field 'llShareCirclefriends'", LinearLayout.class);
    target.btnCanel = Utils.findRequiredViewAsType(source, R.id.btn_canel, "field 'btnCanel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog.ViewHolder target = this.target;
    // The first unbind sets target to null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareWeix = null;
    target.llShareCirclefriends = null;
    target.btnCanel = null;
  }
}
