package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.huri.jcal.JalaliCalendar;

/**
 * Stand-in for the Persian date picker library (not served by any registry): a dialog with year,
 * month and day wheels over the Jalali calendar. Months are 0-based, as in the library. OK calls
 * the listener with the picked date and its text "year/month/day".
 */
public class DatePickerDialog extends DialogFragment {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String date);
    }

    private OnDateSetListener listener;
    private int year, month, day;
    private int minYear = 1300, maxYear = 1450;
    private NumberPicker yearPicker, monthPicker, dayPicker;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setYearRange(int startYear, int endYear) {
        minYear = startYear;
        maxYear = endYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = picker(wheels, minYear, maxYear, Math.max(minYear, Math.min(maxYear, year)));
        monthPicker = picker(wheels, 0, 11, month);
        monthPicker.setDisplayedValues(MONTHS);
        dayPicker = picker(wheels, 1, 31, day);
        NumberPicker.OnValueChangeListener limitDays = (picker, oldVal, newVal) -> updateDays();
        yearPicker.setOnValueChangedListener(limitDays);
        monthPicker.setOnValueChangedListener(limitDays);
        updateDays();
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton("تایید", (dialog, which) -> onOk())
                .setNegativeButton("انصراف", null)
                .create();
    }

    private NumberPicker picker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The last day follows the month: 31 in the first half of the year, 30 after, and Esfand 29
     * or 30 by leap year.
     */
    private void updateDays() {
        dayPicker.setMaxValue(new JalaliCalendar(yearPicker.getValue(), monthPicker.getValue() + 1, 1).getMonthLength());
    }

    private void onOk() {
        year = yearPicker.getValue();
        month = monthPicker.getValue();
        day = dayPicker.getValue();
        listener.onDateSet(this, year, month, day, year + "/" + (month + 1) + "/" + day);
    }
}
