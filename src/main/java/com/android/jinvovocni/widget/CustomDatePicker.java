package com.android.jinvovocni.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.jinvovocni.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog with year, month, day, hour and minute wheels limited to a range given as
 * "yyyy-MM-dd HH:mm". The confirm button hands the picked time ("yyyy-MM-dd HH:mm", zero-padded)
 * to the ResultHandler together with the dialog and the button itself; the picker does not close
 * on confirm, the handler does (so a screen can pick in several steps). Cancel closes it.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Receives the picked time, the picker's dialog and its confirm button.
     */
    public interface ResultHandler {
        void handle(String time, Dialog dialog, TextView confirmBtn);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private boolean canAccess;

    private Dialog datePickerDialog;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvSelect;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private View dayUnit;
    private View hourUnit;
    private View minuteUnit;

    private boolean showDay = true;
    private boolean showSpecificTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        canAccess = parse(startDate, startCalendar) && parse(endDate, endCalendar)
                && !startCalendar.after(endCalendar);
        if (canAccess) {
            initDialog();
        }
    }

    private boolean parse(String text, Calendar calendar) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(text.trim().length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            calendar.setTime(format.parse(text.trim()));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    private void initDialog() {
        datePickerDialog = new Dialog(context, R.style.custom_dialog);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setContentView(R.layout.date_picker_dialog);
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        tvCancel = datePickerDialog.findViewById(R.id.tv_picker_cancel);
        tvTitle = datePickerDialog.findViewById(R.id.tv_picker_title);
        tvSelect = datePickerDialog.findViewById(R.id.tv_picker_select);
        yearPicker = datePickerDialog.findViewById(R.id.np_year);
        monthPicker = datePickerDialog.findViewById(R.id.np_month);
        dayPicker = datePickerDialog.findViewById(R.id.np_day);
        hourPicker = datePickerDialog.findViewById(R.id.np_hour);
        minutePicker = datePickerDialog.findViewById(R.id.np_minute);
        dayUnit = datePickerDialog.findViewById(R.id.tv_day_unit);
        hourUnit = datePickerDialog.findViewById(R.id.tv_hour_unit);
        minuteUnit = datePickerDialog.findViewById(R.id.tv_minute_unit);

        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.CHINA, "%02d", value);
            }
        };
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges();
                }
            });
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.handle(getSelectedTime(), datePickerDialog, tvSelect);
                }
            }
        });
    }

    /**
     * Limits every wheel to the dates that lie in the range for the wheels before it, keeping each
     * value inside its new limits.
     */
    private void updateRanges() {
        int year = yearPicker.getValue();
        boolean atStart = year == startCalendar.get(Calendar.YEAR);
        boolean atEnd = year == endCalendar.get(Calendar.YEAR);
        setRange(monthPicker, atStart ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                atEnd ? endCalendar.get(Calendar.MONTH) + 1 : 12);

        int month = monthPicker.getValue();
        atStart = atStart && month == startCalendar.get(Calendar.MONTH) + 1;
        atEnd = atEnd && month == endCalendar.get(Calendar.MONTH) + 1;
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        int daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, atStart ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                atEnd ? endCalendar.get(Calendar.DAY_OF_MONTH) : daysInMonth);

        int day = dayPicker.getValue();
        atStart = atStart && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        setRange(hourPicker, atStart ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                atEnd ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23);

        int hour = hourPicker.getValue();
        atStart = atStart && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == endCalendar.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, atStart ? startCalendar.get(Calendar.MINUTE) : 0,
                atEnd ? endCalendar.get(Calendar.MINUTE) : 59);
    }

    private void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        // The order avoids a moment where min is above max.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private String getSelectedTime() {
        int hour = showSpecificTime ? hourPicker.getValue() : 0;
        int minute = showSpecificTime ? minutePicker.getValue() : 0;
        int day = showDay ? dayPicker.getValue() : dayPicker.getMinValue();
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                yearPicker.getValue(), monthPicker.getValue(), day, hour, minute);
    }

    /**
     * Shows the picker on the given time ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"); a time outside the
     * range is moved to its nearest end. The range comes from the constructor; when it could not
     * be read nothing is shown.
     */
    public void show(String time) {
        if (!canAccess) {
            return;
        }
        Calendar selected = Calendar.getInstance();
        if (!parse(time, selected)) {
            selected.setTime(endCalendar.getTime());
        }
        if (selected.before(startCalendar)) {
            selected.setTime(startCalendar.getTime());
        } else if (selected.after(endCalendar)) {
            selected.setTime(endCalendar.getTime());
        }
        yearPicker.setMinValue(startCalendar.get(Calendar.YEAR));
        yearPicker.setMaxValue(endCalendar.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        // Wide limits first, so the values below are accepted before updateRanges narrows them.
        setRange(monthPicker, 1, 12);
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, 31);
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23);
        hourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59);
        minutePicker.setValue(selected.get(Calendar.MINUTE));
        updateRanges();
        datePickerDialog.show();
    }

    /**
     * Title shown between the cancel and confirm buttons.
     */
    public void setTopTile(String title) {
        if (canAccess) {
            tvTitle.setText(title);
        }
    }

    /**
     * Text of the confirm button ("下一步" when not set).
     */
    public void setRigthText(String text) {
        if (canAccess) {
            tvSelect.setText(text);
        }
    }

    /**
     * Whether the wheels wrap around (无限滚动).
     */
    public void setIsLoop(boolean isLoop) {
        if (canAccess) {
            for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
                picker.setWrapSelectorWheel(isLoop);
            }
        }
    }

    /**
     * Whether the day wheel shows. Without it a month is picked, and the result carries the first
     * day of that month that lies in the range.
     */
    public void showTime(boolean show) {
        if (canAccess) {
            showDay = show;
            dayPicker.setVisibility(show ? View.VISIBLE : View.GONE);
            dayUnit.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Whether the hour and minute wheels show. Without them the result's time is "00:00".
     */
    public void showSpecificTime(boolean show) {
        if (canAccess) {
            showSpecificTime = show;
            int visibility = show ? View.VISIBLE : View.GONE;
            hourPicker.setVisibility(visibility);
            hourUnit.setVisibility(visibility);
            minutePicker.setVisibility(visibility);
            minuteUnit.setVisibility(visibility);
        }
    }
}
