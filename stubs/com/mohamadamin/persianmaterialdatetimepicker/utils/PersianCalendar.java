package com.mohamadamin.persianmaterialdatetimepicker.utils;

import ir.huri.jcal.JalaliCalendar;

/**
 * Stand-in for the picker library's calendar (not served by any registry), on top of
 * JalaliCalendar: today's Jalali date, with the month 0-based as the picker counts it.
 */
public class PersianCalendar {
    private final JalaliCalendar today = new JalaliCalendar();

    public int getPersianYear() {
        return today.getYear();
    }

    public int getPersianMonth() {
        return today.getMonth() - 1;
    }

    public int getPersianDay() {
        return today.getDay();
    }
}
