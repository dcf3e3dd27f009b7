/*
 * Connects QrcodeCommenActivity's views: it finds the QR image view and the save button under a
 * root view and sends button clicks to onViewClick, and unbind detaches both.
 */
package com.android.jinvovocni.ui.club;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class QrcodeCommenActivity_ViewBinding implements Unbinder {
  private QrcodeCommenActivity target;

  private View btnSaveView;

  @UiThread
  public QrcodeCommenActivity_ViewBinding(QrcodeCommenActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeCommenActivity_ViewBinding(final QrcodeCommenActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is absent or has another view type; the quoted text
    // names the field or method in that error.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    btnSaveView = view;
    // Debouncing drops clicks that arrive too soon after the previous one, so rapid taps do not
    // repeat the save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeCommenActivity target = this.target;
    // Works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrcode = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
