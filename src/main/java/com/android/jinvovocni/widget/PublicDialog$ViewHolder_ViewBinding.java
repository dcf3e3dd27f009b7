/*
 * Fills the four TextViews and the RelativeLayout of a PublicDialog.ViewHolder from the inflated
 * tips view, and sets them back to null on unbind.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class PublicDialog$ViewHolder_ViewBinding implements Unbinder {
  private PublicDialog.ViewHolder target;

  @UiThread
  public PublicDialog$ViewHolder_ViewBinding(PublicDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type. The
    // quoted field name goes into that message, so a layout without one of these ids fails when
    // the holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.rlShareQrcode = Utils.findRequiredViewAsType(source, R.id.rl_share_qrcode, "field 'rlShareQrcode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicDialog.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws here and does not
    // clear the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.rlShareQrcode = null;
  }
}
