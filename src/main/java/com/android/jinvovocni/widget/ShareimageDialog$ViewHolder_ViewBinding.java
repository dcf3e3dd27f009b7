/*
 * Binds and later clears the three views of a ShareimageDialog.ViewHolder. The constructor fills
 * ivQrcode, rlShareQrcode and imgClose from the source layout by id. unbind nulls them and drops
 * the holder, so a second unbind throws IllegalStateException.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class ShareimageDialog$ViewHolder_ViewBinding implements Unbinder {
  private ShareimageDialog.ViewHolder target;

  @UiThread
  public ShareimageDialog$ViewHolder_ViewBinding(ShareimageDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, naming the field in the message.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rlShareQrcode = Utils.findRequiredViewAsType(source, R.id.rl_share_qrcode, "field 'rlShareQrcode'", RelativeLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareimageDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.rlShareQrcode = null;
    target.imgClose = null;
  }
}
