package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog in the given style whose content is the given layout. Callers look up their views in
 * getCustomView().
 */
public class CustomDialog extends Dialog {
    private View customView;

    public CustomDialog(Context context, int style, int layout) {
        super(context, style);
        customView = LayoutInflater.from(context).inflate(layout, null);
        setContentView(customView);
    }

    /**
     * The view inflated from the layout passed to the constructor.
     */
    public View getCustomView() {
        return customView;
    }
}
