package com.android.jinvovocni.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.jinvovocni.R;

/**
 * Tips shown by the web screens: the WeChat pay result, and the forgotten trade password dialog.
 */
public class DialogTip {

    /**
     * Toasts the result of a WeChat payment from its errCode (0 paid, -2 cancelled, else failed).
     */
    public static void ToastPayWX(Context context, int errCode) {
        String msg;
        if (errCode == 0) {
            msg = "支付成功";
        } else if (errCode == -2) {
            msg = "已取消支付";
        } else {
            msg = "支付失败";
        }
        ToastUtil.showToast(context, msg);
    }

    /**
     * Asks whether to reset the trade (safety) password; 去设置 opens ModifySofeActivity for it.
     * Safe to call from the JavaScript bridge thread: the dialog is built on the UI thread.
     */
    public static void showTradePwdDialog(final Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    createTradePwdDialog(activity).show();
                }
            }
        });
    }

    private static Dialog createTradePwdDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.customDialog);
        View view = View.inflate(activity, R.layout.dialog_trade_pwd, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvTitle.setText("忘记交易密码");
        tvContent.setText("是否通过短信验证码重新设置交易密码？");
        tvCancel.setText("取消");
        tvSure.setText("去设置");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Named by class name, so this helper does not depend on the screen's sources.
                Intent intent = new Intent();
                intent.setClassName(activity, "com.android.jinvovocni.ui.set.ModifySofeActivity");
                intent.putExtra("content", "safetycode");
                activity.startActivity(intent);
            }
        });
        return dialog;
    }
}
