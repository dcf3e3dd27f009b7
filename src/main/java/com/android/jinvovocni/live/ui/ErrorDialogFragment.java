/*
 * Shows an alert titled with the "errorMsg" argument, so arguments carrying that key must be set
 * before it is shown. Its only button dismisses the dialog and finishes the host activity.
 */
package com.android.jinvovocni.live.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog alertDialog= new AlertDialog.Builder(getActivity())
		.setCancelable(true)
		.setTitle(getArguments().getString("errorMsg"))
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				getActivity().finish();
			}
		}).create();
		// The fragment-level false overrides the builder's setCancelable(true), so only the button
		// closes the dialog.
		setCancelable(false);
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}
}
