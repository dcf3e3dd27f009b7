package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The birthday picker of the profile screen: the date wheels of CustomDatePicker with a "确定"
 * button that hands the picked "yyyy-MM-dd HH:mm" to the ResultHandler and closes the picker.
 */
public class BirthDatePicker {

    /**
     * Receives the picked time.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private final CustomDatePicker picker;

    public BirthDatePicker(Context context, final ResultHandler resultHandler, String startDate, String endDate) {
        picker = new CustomDatePicker(context, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Dialog dialog, TextView confirmBtn) {
                dialog.dismiss();
                if (resultHandler != null) {
                    resultHandler.handle(time);
                }
            }
        }, startDate, endDate);
        picker.setRigthText("确定");
    }

    public void setTopTile(String title) {
        picker.setTopTile(title);
    }

    public void setIsLoop(boolean isLoop) {
        picker.setIsLoop(isLoop);
    }

    /**
     * Whether the hour and minute wheels show.
     */
    public void showSpecificTime(boolean show) {
        picker.showSpecificTime(show);
    }

    /**
     * Shows the picker on the given date.
     */
    public void show(String time) {
        picker.show(time);
    }
}
