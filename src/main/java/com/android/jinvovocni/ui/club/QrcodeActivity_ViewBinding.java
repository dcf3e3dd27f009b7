/*
 * Binds iv_qrcode and routes taps on btn_save through a DebouncingOnClickListener to
 * QrcodeActivity.onViewClick; unbind clears both and throws if called a second time.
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

public class QrcodeActivity_ViewBinding implements Unbinder {
    private QrcodeActivity target;

    /**
     * Kept only so unbind can detach the save button's listener.
     */
    private View view7f090054;

    @UiThread
    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        // Uses the decor view, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if iv_qrcode is missing or not an ImageView.
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
        view7f090054 = view;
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
        QrcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.iv_qrcode = null;

        view7f090054.setOnClickListener(null);
        view7f090054 = null;
    }
}
