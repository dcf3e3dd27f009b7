/*
 * Binds the views of a ShareQrCodeDialog.ViewHolder from an inflated layout and clears them again.
 * The constructor looks up seven views by id and stores them in the holder's fields. unbind nulls
 * those same fields and drops the holder, so it can run only once per binding.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ShareQrCodeDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShareQrCodeDialog.ViewHolder target;

  @UiThread
  public ShareQrCodeDialog$ViewHolder_ViewBinding(ShareQrCodeDialog.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llDividingLine = Utils.findRequiredViewAsType(source, R.id.ll_dividing_line, "field 'llDividingLine'", LinearLayout.class);
    target.llShareQq = Utils.findRequiredViewAsType(source, R.id.ll_share_qq, "field 'llShareQq'", LinearLayout.class);
    target.llShareWeix = Utils.findRequiredViewAsType(source, R.id.ll_share_weix, "field 'llShareWeix'", LinearLayout.class);
    target.llShareCirclefriends = Utils.findRequiredViewAsType(source, R.id.ll_share_circlefriends, "field 'llShareCirclefriends'", LinearLayout.class);
    target.rlShareQrcode = Utils.findRequiredViewAsType(source, R.id.rl_share_qrcode, "field 'rlShareQrcode'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrCodeDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.llDividingLine = null;
    target.llShareQq = null;
    target.llShareWeix = null;
    target.llShareCirclefriends = null;
    target.rlShareQrcode = null;
    target.imgClose = null;
  }
}
