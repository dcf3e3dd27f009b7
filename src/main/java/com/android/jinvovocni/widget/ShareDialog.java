/*
 * Builds a share dialog anchored at the bottom, with two share rows and a cancel button, and
 * forwards their taps to a single listener. createDialog must assign the static
 * customProgressDialog before it creates the ViewHolder, because the holder's constructor reads
 * that field to register the dialog as the click listener of all three views. The window then gets
 * the display's full width. Taps go through onClick to whatever listener setOnItemClickListener
 * stored, each tagged with a ViewName.
 */
package com.android.jinvovocni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private static ShareDialog customProgressDialog = null;
    private static boolean state = true;
    private static ViewHolder viewHolder;

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
        // The back key and touches outside do not cancel this dialog, and createDialog keeps that
        // setting.
        setCancelable(false);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }


    /**
     * Builds a bottom dialog as wide as the display. Each call uses the shared static dialog
     * and holder only while building, and clears them before returning.
     */
    public static ShareDialog createDialog(Activity context) {
        customProgressDialog = new ShareDialog(context, R.style.CustomProgressDialog);
        View view = View.inflate(context, R.layout.dialog_share, null);
        customProgressDialog.setContentView(view);
        // The holder is built after the instance exists. If the order were reversed, the holder
        // would pass null and the rows would not respond to taps.
        viewHolder = new ViewHolder(view);
        customProgressDialog.setCancelable(false);
        Window window = customProgressDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams para = window.getAttributes();
        // With a display 720 pixels wide, para.width becomes 720, and setAttributes on the next
        // line applies it to the window.
        para.width = metrics.widthPixels;
        window.setAttributes(para);
        ShareDialog dialog = customProgressDialog;
        customProgressDialog = null;
        viewHolder = null;
        return dialog;
    }

    /**
     * Binds the two share LinearLayouts and the cancel Button, and makes the dialog being built
     * their click listener.
     */
    static class ViewHolder {
        @BindView(R.id.ll_share_weix)
        LinearLayout llShareWeix;
        @BindView(R.id.ll_share_circlefriends)
        LinearLayout llShareCirclefriends;
        @BindView(R.id.btn_canel)
        Button btnCanel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            llShareWeix.setOnClickListener(customProgressDialog);
            llShareCirclefriends.setOnClickListener(customProgressDialog);
            btnCanel.setOnClickListener(customProgressDialog);
        }
    }


    private OnItemClickListener mOnItemClickListener;

    public enum ViewName {
        ITEM,
        PRACTISE;
    }

    /**
     * 定义回调接口
     */
    public interface OnItemClickListener {

        void onItemLongClick(View view);

        void onItemClick(View view, ViewName viewName);
    }

    /**
     * Replaces any earlier listener, and passing null stops the callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // Every view except img_close reports ITEM and img_close reports PRACTISE, so the listener
        // uses view.getId() to tell the two share rows and cancel apart.
        if (mOnItemClickListener != null)
            if (view.getId() != R.id.img_close) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE);
            }
    }
}
