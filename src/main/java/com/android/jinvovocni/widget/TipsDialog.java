/*
 * Builds and runs a centred two-button tip. createDialog inflates the layout, has ViewHolder bind
 * the views and register the dialog as the buttons' click listener, then fills in the texts.
 * Afterwards each button tap arrives in onClick and goes on to the listener from
 * setOnItemClickListener. That listener is read at tap time, so it can be set after createDialog.
 */
package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

/**
 * A centred tip with a title, a message and the buttons "取消" (tv_cancel) and "确定" (tv_sure).
 * The buttons only report to the OnItemClickListener; the caller decides whether to close.
 */
public class TipsDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private ViewHolder viewHolder;

    public TipsDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
    }

    public TipsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The constructors alone leave the dialog non-cancelable; createDialog makes it cancelable
        // by back afterwards.
        setCancelable(false);
    }

    /**
     * An empty title hides the title line. Back closes the dialog, touches outside do not.
     */
    public static TipsDialog createDialog(Context context, String title, String content) {
        TipsDialog tipsDialog = new TipsDialog(context, R.style.CustomProgressDialog);
        View view = View.inflate(context, R.layout.tips_dialog, null);
        tipsDialog.setContentView(view);
        // The holder has to exist before the title and message are set below, since both go
        // through its fields.
        tipsDialog.viewHolder = new ViewHolder(view, tipsDialog);
        tipsDialog.setCancelable(true);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.getWindow().setGravity(Gravity.CENTER);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title line.
        if (TextUtils.isEmpty(title)) {
            tipsDialog.viewHolder.tvTitle.setVisibility(View.GONE);
        } else {
            tipsDialog.viewHolder.tvTitle.setText(title);
        }
        // The message is set as given, even when it is null or empty.
        tipsDialog.viewHolder.tvContent.setText(content);
        return tipsDialog;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;

        ViewHolder(View view, TipsDialog dialog) {
            ButterKnife.bind(this, view);
            // Only the two buttons get the listener; taps on the title or message are not
            // reported.
            tvSure.setOnClickListener(dialog);
            tvCancel.setOnClickListener(dialog);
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

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * tv_sure reports PRACTISE and tv_cancel ITEM. Without a listener, tv_cancel still closes the
     * dialog.
     */
    @Override
    public void onClick(View view) {
        // Any view other than tv_sure counts as ITEM, and here that can only be tv_cancel, since
        // no other view is given this listener.
        if (mOnItemClickListener != null) {
            if (view.getId() == R.id.tv_sure) {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            // Without a listener, a tap on tv_sure does nothing.
            dismiss();
        }
    }
}
