/*
 * Builds and runs the bottom pay-method sheet. createDialog inflates the layout and lets
 * ViewHolder bind the views and register the dialog as their click listener. It then sizes the
 * window and checks the wallet row. After that, each tap arrives in onClick, which moves the check
 * marks through check and forwards the tap to the listener from setOnItemClickListener. The holder
 * is the shared state: check and onClick read it, and only createDialog assigns it.
 */
package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;

/**
 * Bottom dialog to choose how to pay: the wallet row (rl_changqwallet), the other pay row
 * (rl_rongbpay) and "确认支付" (btn_commitpay). A tapped row becomes the checked one; every tap is
 * reported to the OnItemClickListener, which decides what happens.
 */
public class PayMethonDialog extends Dialog implements View.OnClickListener {
    Context context = null;
    private ViewHolder viewHolder;

    public PayMethonDialog(Context context) {
        super(context);
        this.context = context;
        // The constructors leave the dialog non-cancelable; createDialog turns cancelling by back
        // on again afterwards.
        setCancelable(false);
    }

    public PayMethonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(false);
    }

    /**
     * Builds the dialog as wide as the display, at the bottom, with the wallet row checked.
     */
    public static PayMethonDialog createDialog(Context context) {
        PayMethonDialog payDialog = new PayMethonDialog(context, R.style.CustomProgressDialog);
        View view = View.inflate(context, R.layout.pay_methon_dialog, null);
        payDialog.setContentView(view);
        // The holder must be assigned here, before check at the end, because check reads its radio
        // buttons.
        payDialog.viewHolder = new ViewHolder(view, payDialog);
        payDialog.setCancelable(true);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        // The width comes from the default display's metrics, so on a display 1080 pixels wide
        // para.width becomes 1080.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams para = window.getAttributes();
        para.width = metrics.widthPixels;
        window.setAttributes(para);
        payDialog.check(R.id.rl_changqwallet);
        return payDialog;
    }

    static class ViewHolder {
        @BindView(R.id.rl_changqwallet)
        RelativeLayout rlChangqwallet;
        @BindView(R.id.rb_changqwallet)
        RadioButton rbChangqwallet;
        @BindView(R.id.rl_rongbpay)
        RelativeLayout rlRongbpay;
        @BindView(R.id.rb_rongbpay)
        RadioButton rbRongbpay;
        @BindView(R.id.btn_commitpay)
        Button btnCommitpay;

        ViewHolder(View view, PayMethonDialog dialog) {
            ButterKnife.bind(this, view);
            // Both rows and the button share the dialog as one listener, and onClick tells them
            // apart by view id.
            rlChangqwallet.setOnClickListener(dialog);
            rlRongbpay.setOnClickListener(dialog);
            btnCommitpay.setOnClickListener(dialog);
        }
    }

    /**
     * Checks the radio button of the given row and unchecks the other, so the two marks stay
     * exclusive; an id that is neither row unchecks both.
     */
    private void check(int rowId) {
        viewHolder.rbChangqwallet.setChecked(rowId == R.id.rl_changqwallet);
        viewHolder.rbRongbpay.setChecked(rowId == R.id.rl_rongbpay);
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
     * The rows report ITEM, btn_commitpay reports PRACTISE.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two rows move the check marks; a tap on the commit button leaves the current
        // choice as it is.
        if (id == R.id.rl_changqwallet || id == R.id.rl_rongbpay) {
            check(id);
        }
        // The listener is read at tap time, so it may be set after createDialog; with none set, a
        // row tap still moves the check mark and nothing else happens.
        if (mOnItemClickListener != null) {
            if (id == R.id.btn_commitpay) {
                mOnItemClickListener.onItemClick(view, ViewName.PRACTISE);
            } else {
                mOnItemClickListener.onItemClick(view, ViewName.ITEM);
            }
        }
    }
}
