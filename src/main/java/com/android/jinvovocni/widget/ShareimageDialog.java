package com.android.jinvovocni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

public class ShareimageDialog extends Dialog  {
    Context context = null;
    private static ShareimageDialog customProgressDialog = null;
    private static ViewHolder viewHolder = null;
    private static boolean state = true;

    public ShareimageDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }

    public ShareimageDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    /**
     * Creates a new dialog on every call; the static instance is only held while it is built.
     */
    public static ShareimageDialog createDialog(Activity activity) {
        // 先得到构造器
        customProgressDialog = new ShareimageDialog(activity,
                R.style.CustomProgressDialog);
        // 设置布局

        View view = View.inflate(activity, R.layout.dialog_pictrue_image, null);
        customProgressDialog.setContentView(view);
        // The ViewHolder is built after the static field is set. Its close handler captures that
        // field at construction, so it dismisses the dialog it was built for.
        viewHolder = new ViewHolder(view);
        customProgressDialog.getWindow().setGravity(Gravity.CENTER);
        // Overrides the constructor's setCancelable(false) so back and outside touches dismiss the
        // dialog.
        customProgressDialog.setCancelable(true);
        ShareimageDialog dialog = customProgressDialog;
        customProgressDialog = null;
        viewHolder = null;
        return dialog;
    }






    /**
     * Only the close icon gets a listener. The QR image and its container are bound but not wired.
     */
    static class ViewHolder {
        @BindView(R.id.iv_qrcode)
        ImageView ivQrcode;
        @BindView(R.id.rl_share_qrcode)
        RelativeLayout rlShareQrcode;
        @BindView(R.id.img_close)
        ImageView imgClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            final ShareimageDialog dialog = customProgressDialog;
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });



        }
    }

}
