package com.android.jinvovocni.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AbstractCallback;
import com.android.jinvovocni.utils.ToastUtil;

/**
 * Ready-made dialogs: a prompt with up to three buttons (left, center, right; a button without
 * text is hidden), the same with an icon (used as the loading dialog), a password input and a
 * bottom popup window built from any layout. The forms that take a Dialog close that one first,
 * so a screen keeps one dialog on show at a time.
 */
public class DialogUtil {

    /**
     * Clicks on the prompt's buttons. The dialog is already closed when they are called.
     */
    public interface OnMenuClick {
        void onLeftMenuClick();

        void onCenterMenuClick();

        void onRightMenuClick();
    }

    /**
     * Hands the inflated root of a popup and the PopupWindow itself (as Object) to the caller, which
     * wires the buttons.
     */
    public interface OnEventListener {
        void eventListener(View root, Object popupWindow);
    }

    /**
     * Shows a prompt. note, when not empty, is a smaller line below the message.
     */
    public static Dialog showPromptDialog(Context context, String title, String msg, String left,
                                          String center, String right, OnMenuClick onMenuClick, String note) {
        return showPromptDialogIcon(null, context, title, msg, left, center, right, onMenuClick, note, 0);
    }

    /**
     * Closes the given dialog (if any) and shows a prompt in its place.
     */
    public static Dialog showPromptDialog(Dialog dialog, Context context, String title, String msg, String left,
                                          String center, String right, OnMenuClick onMenuClick, String note) {
        return showPromptDialogIcon(dialog, context, title, msg, left, center, right, onMenuClick, note, 0);
    }

    /**
     * Closes the given dialog (if any) and shows a prompt with the icon iconRes (none when 0) above
     * the message. Touches outside do not close it.
     */
    public static Dialog showPromptDialogIcon(Dialog dialog, Context context, String title, String msg, String left,
                                              String center, String right, final OnMenuClick onMenuClick,
                                              String note, int iconRes) {
        closeDialog(dialog);
        final Dialog prompt = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.prompt_dialog, null);
        prompt.setContentView(view);
        prompt.setCanceledOnTouchOutside(false);

        ImageView icon = view.findViewById(R.id.prompt_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        setTextOrHide((TextView) view.findViewById(R.id.prompt_title), title);
        setTextOrHide((TextView) view.findViewById(R.id.prompt_message), msg);
        setTextOrHide((TextView) view.findViewById(R.id.prompt_note), note);

        TextView tvLeft = view.findViewById(R.id.prompt_left);
        TextView tvCenter = view.findViewById(R.id.prompt_center);
        TextView tvRight = view.findViewById(R.id.prompt_right);
        setTextOrHide(tvLeft, left);
        setTextOrHide(tvCenter, center);
        setTextOrHide(tvRight, right);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prompt.dismiss();
                if (onMenuClick == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.prompt_left) {
                    onMenuClick.onLeftMenuClick();
                } else if (id == R.id.prompt_center) {
                    onMenuClick.onCenterMenuClick();
                } else {
                    onMenuClick.onRightMenuClick();
                }
            }
        };
        tvLeft.setOnClickListener(listener);
        tvCenter.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
        return showDialog(context, prompt);
    }

    /**
     * Closes the given dialog (if any) and asks for a password. The button hands the typed password
     * (a String) to callback.callback(Object); an empty one is refused with a toast. "取消" closes.
     */
    public static Dialog showPasswordinputDialgo(Dialog dialog, final Context context, String title, String button,
                                                 final AbstractCallback callback) {
        closeDialog(dialog);
        final Dialog input = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.password_input_dialog, null);
        input.setContentView(view);
        input.setCanceledOnTouchOutside(false);
        setTextOrHide((TextView) view.findViewById(R.id.password_title), title);
        final EditText etPassword = view.findViewById(R.id.password_input);
        TextView tvConfirm = view.findViewById(R.id.password_confirm);
        if (!TextUtils.isEmpty(button)) {
            tvConfirm.setText(button);
        }
        view.findViewById(R.id.password_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(context, "请输入密码");
                    return;
                }
                input.dismiss();
                if (callback != null) {
                    callback.callback(password);
                }
            }
        });
        return showDialog(context, input);
    }

    /**
     * Shows the layout in a full-width popup window at the bottom of the activity's screen, then
     * hands its root and the window to the listener. A touch outside or back closes it.
     */
    public static PopupWindow showPopupWindow(Context context, int layoutRes, OnEventListener listener) {
        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        if (listener != null) {
            listener.eventListener(root, popupWindow);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                View parent = activity.getWindow().getDecorView();
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        }
        return popupWindow;
    }

    private static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // The window of a finished screen is already gone.
            }
        }
    }

    private static Dialog showDialog(Context context, Dialog dialog) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return dialog;
        }
        dialog.show();
        return dialog;
    }
}
