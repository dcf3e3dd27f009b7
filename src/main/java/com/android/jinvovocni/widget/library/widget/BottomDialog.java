/*
 * Shows an AddressSelector in a dialog with no title bar. The dialog fills the screen width, is
 * 256dp tall and sits at the bottom of the window. The constructor builds the selector and makes
 * its view the dialog's content. Each setter passes its argument straight to that one selector, so
 * listeners and styling can be set any time after construction.
 */
package com.android.jinvovocni.widget.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog at the bottom of the screen holding an AddressSelector (the address picker of the
 * address edit screen).
 */
public class BottomDialog extends Dialog {
    /**
     * Created once in the constructor; every setter below forwards to this same instance.
     */
    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        // The no-title feature is requested before setContentView, because the window feature has
        // to be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector.getView());

        Window window = getWindow();
        // getWindow() may return null, and then the size, gravity and white background are not
        // applied.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Converts 256dp to pixels for this screen, e.g. 512px at a density of 2.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256,
                    context.getResources().getDisplayMetrics());
            // Together with the full width, this anchors the dialog as a sheet along the bottom
            // edge.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * Told when the picker's close button is tapped.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSize(int sp) {
        selector.setTextSize(sp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
