/*
 * Opens ConfirmOrderActivity directly and checks the payment-method dialog opened by the pay
 * button. Each method row answers with its own toast while the dialog stays open, and only the
 * commit button closes it.
 */
package com.android.jinvovocni.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.android.jinvovocni.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order confirmation, reached through its registration: the pay button's payment methods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ConfirmOrderActivityTest {

    @Test
    public void payOffersTheTwoMethodsAndTheCommitButtonClosesThem() {
        ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class).setup().get();

        screen.findViewById(R.id.btn_pay).performClick();
        // The dialog is shown through the main looper, so the looper is idled before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, here the methods dialog.
        Dialog methods = ShadowDialog.getLatestDialog();
        assertTrue(methods.isShowing());
        methods.findViewById(R.id.rl_changqwallet).performClick();
        assertEquals("changqwallet==", ShadowToast.getTextOfLatestToast());
        methods.findViewById(R.id.rl_rongbpay).performClick();
        assertEquals("rongbpay==", ShadowToast.getTextOfLatestToast());
        // Tapping method rows changes the choice but does not close the dialog.
        assertTrue(methods.isShowing());
        methods.findViewById(R.id.btn_commitpay).performClick();
        assertFalse(methods.isShowing());
    }
}
