/*
 * Shows a centered dialog with a QR code for the store invite URL and forwards taps on its close
 * icon and three share rows to one listener. createDialog inflates the layout and binds it through
 * ViewHolder, which registers the dialog as click handler of those four views, then draws the QR
 * bitmap. The static fields carry the dialog under construction into the ViewHolder constructor
 * and are cleared before createDialog returns.
 */
package com.android.jinvovocni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.utils.QRCodeUtil;
import com.android.jinvovocni.utils.SharedPrefData;

public class ShareQrCodeDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private static ShareQrCodeDialog customProgressDialog = null;
    private static ViewHolder viewHolder = null;
    private static boolean state = true;

    public ShareQrCodeDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }

    public ShareQrCodeDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    /**
     * Builds a new dialog on each call; the static instance is only held while the dialog is being
     * built.
     */
    public static ShareQrCodeDialog createDialog(Activity activity) {
        // 先得到构造器
        customProgressDialog = new ShareQrCodeDialog(activity,
                R.style.CustomProgressDialog);
        // 设置布局

        View view = View.inflate(activity, R.layout.dialog_qrcode_share, null);
        customProgressDialog.setContentView(view);
        // Must follow the assignment of customProgressDialog, because the ViewHolder constructor
        // reads that static field to register the click handler.
        viewHolder = new ViewHolder(view);
        customProgressDialog.getWindow().setGravity(Gravity.CENTER);
        // Overrides the setCancelable(false) from the constructor, so the back key can close this
        // dialog.
        customProgressDialog.setCancelable(true);
        // The URL is OPEN_STORE, a slash and the saved store_invite_code; with code ABC it ends in
        // "/ABC". It is passed to QRCodeUtil and the returned bitmap is shown in ivQrcode.
        String qrurl = WebViewAPI.OPEN_STORE+"/"+SharedPrefData.getString("store_invite_code","");
        Log.d("","qrurl==="+qrurl);
        Bitmap mBitmap = QRCodeUtil.getInstance().encodeTransactionString(qrurl,205);
        viewHolder.ivQrcode.setImageBitmap(mBitmap);
        ShareQrCodeDialog dialog = customProgressDialog;
        customProgressDialog = null;
        viewHolder = null;
        return dialog;
    }



    /**
     * click event
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName);

        void onItemLongClick(View view);
    }

    /**
     * Read at click time, so it may be set after createDialog; while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The close icon reports PRACTISE and does not dismiss the dialog by itself.
            // llShareQq, llShareWeix and llShareCirclefriends all report ITEM, so the listener
            // must tell them apart by view id.
            if (v.getId() != R.id.img_close) {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE);
            }

        }
    }


    public enum ViewName {
        ITEM,
        PRACTISE

    }


    static class ViewHolder {
        @BindView(R.id.iv_qrcode)
        ImageView ivQrcode;
        @BindView(R.id.ll_dividing_line)
        LinearLayout llDividingLine;
        @BindView(R.id.ll_share_qq)
        LinearLayout llShareQq;
        @BindView(R.id.ll_share_weix)
        LinearLayout llShareWeix;
        @BindView(R.id.ll_share_circlefriends)
        LinearLayout llShareCirclefriends;
        @BindView(R.id.rl_share_qrcode)
        RelativeLayout rlShareQrcode;
        @BindView(R.id.img_close)
        ImageView imgClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            imgClose.setOnClickListener(customProgressDialog);
            llShareQq.setOnClickListener(customProgressDialog);
            llShareWeix.setOnClickListener(customProgressDialog);
            llShareCirclefriends.setOnClickListener(customProgressDialog);


        }
    }

}
