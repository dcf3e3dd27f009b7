/*
 * Shows a centred tips dialog with a title, content, a cancel text and a confirm text, and reports
 * taps on the two buttons to one listener. createDialog inflates dialog_tips, builds the
 * ViewHolder that binds the views and attaches the dialog as their click listener, then fills the
 * four texts. It also decides from type whether cancel is shown. onClick sorts each tap into a
 * ViewName before it calls the listener stored by setOnItemClickListener.
 */
package com.android.jinvovocni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

public class PublicDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private static PublicDialog customProgressDialog = null;
    private static boolean state = true;
    private static ViewHolder viewHolder;

    public PublicDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }

    public PublicDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }


    public static PublicDialog createDialog(Activity context, String title, String content, String cancel, String sure,int type) {
        // This is assigned before the ViewHolder so tvSure and tvCancel get this instance as their
        // click listener. The static dialog and holder are only held while building.
        customProgressDialog = new PublicDialog(context, R.style.CustomProgressDialog);
        View view = View.inflate(context, R.layout.dialog_tips, null);
        customProgressDialog.setContentView(view);
        viewHolder = new ViewHolder(view);
        customProgressDialog.getWindow().setGravity(Gravity.CENTER);
        // This overrides the false set in the constructor, so the back key can close this dialog.
        customProgressDialog.setCancelable(true);
        viewHolder.tvTitle.setText(title);
        viewHolder.tvContent.setText(content);
        viewHolder.tvCancel.setText(cancel);
        viewHolder.tvSure.setText(sure);
        // When type is 1 the dialog shows only the confirm button, and GONE also frees cancel's
        // space. Any other value, for example 0, shows both buttons.
        if(type==1){
            viewHolder.tvCancel.setVisibility(View.GONE);
        }else{
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
        }
        PublicDialog dialog = customProgressDialog;
        customProgressDialog = null;
        viewHolder = null;
        return dialog;
    }

    /**
     * Binds five views through ButterKnife, but only tvSure and tvCancel get the dialog as their
     * click listener.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.rl_share_qrcode)
        RelativeLayout rlShareQrcode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            tvSure.setOnClickListener(customProgressDialog);
            tvCancel.setOnClickListener(customProgressDialog);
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
        // tv_sure reports PRACTISE and any other view, here tv_cancel, reports ITEM. With no
        // listener set, taps do nothing.
        if (mOnItemClickListener != null)
            if (view.getId() != R.id.tv_sure) {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE);
            }
    }
}
