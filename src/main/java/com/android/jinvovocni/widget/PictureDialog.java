/*
 * Builds a photo-source dialog anchored at the bottom, with album, photograph and cancel buttons,
 * and passes their taps to one listener. createDialog creates the instance and inflates
 * dialog_picture before it builds the ViewHolder, because the holder's constructor reads the
 * static customProgressDialog to register it as each button's click listener. The window is then
 * stretched to the display width. Taps go through onClick to the listener stored by
 * setOnItemClickListener, each tagged with a ViewName.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

public class PictureDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private static PictureDialog customProgressDialog = null;
    private static boolean state = true;
    private static ViewHolder viewHolder;

    public PictureDialog(Context context) {
        super(context);
        this.context = context;
        // With this set, the back key and touches outside do not cancel the dialog, and
        // createDialog keeps that setting.
        setCancelable(false);
    }

    public PictureDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }


    /**
     * Builds a bottom dialog as wide as the display. Each call uses the shared static dialog
     * and holder only while building, and clears them before returning.
     */
    public static PictureDialog createDialog(Activity context) {
        customProgressDialog = new PictureDialog(context, R.style.CustomProgressDialog);
        View view = View.inflate(context, R.layout.dialog_picture, null);
        customProgressDialog.setContentView(view);
        // This must follow the assignment on the first line of the method, because the holder
        // passes customProgressDialog to setOnClickListener; if the order were reversed, the
        // buttons would get null.
        viewHolder = new ViewHolder(view);
        customProgressDialog.setCancelable(false);
        Window window = customProgressDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams para = window.getAttributes();
        // On a display 1080 pixels wide, the window width becomes 1080, and setAttributes below
        // applies that change.
        para.width = metrics.widthPixels;
        window.setAttributes(para);
        PictureDialog dialog = customProgressDialog;
        customProgressDialog = null;
        viewHolder = null;
        return dialog;
    }

    /**
     * Binds the three buttons through ButterKnife and registers the dialog being built as their
     * click listener.
     */
    static class ViewHolder {
        @BindView(R.id.choosing_albums)
        Button choosingAlbums;
        @BindView(R.id.choosing_Photograph)
        Button choosingPhotograph;
        @BindView(R.id.cancle)
        Button cancle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            choosingAlbums.setOnClickListener(customProgressDialog);
            choosingPhotograph.setOnClickListener(customProgressDialog);
            cancle.setOnClickListener(customProgressDialog);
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
        // A view whose id is not img_close reports ITEM and img_close reports PRACTISE, so the
        // listener uses view.getId() to tell the buttons apart. With no listener set, taps do
        // nothing.
        if (mOnItemClickListener != null)
            if (view.getId() != R.id.img_close) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE);
            }
    }
}
