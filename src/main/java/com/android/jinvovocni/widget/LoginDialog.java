package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.android.jinvovocni.R;

/**
 * The waiting dialog of the store management screens: a spinner with "加载中...", shown while a
 * request runs.
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context) {
        super(context);
    }

    public LoginDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoginDialog createDialog(Context context) {
        LoginDialog dialog = new LoginDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.login_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }
}
