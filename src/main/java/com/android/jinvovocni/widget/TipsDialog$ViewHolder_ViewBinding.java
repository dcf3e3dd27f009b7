/*
 * Connects the title, message and two buttons of tips_dialog to the dialog's ViewHolder. unbind
 * clears them again. It is reached through ButterKnife.bind in the holder's constructor.
 */
package com.android.jinvovocni.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * ButterKnife.bind finds this class through the holder's nested class name and fills the title,
 * the message and the two buttons of tips_dialog.
 */
public class TipsDialog$ViewHolder_ViewBinding implements Unbinder {
  private TipsDialog.ViewHolder target;

  @UiThread
  public TipsDialog$ViewHolder_ViewBinding(TipsDialog.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;
  }
}
