package com.google.android.material.datepicker;

import java.util.Calendar;

/**
 * Stand-in for the date picker library: a month, from its first day.
 */
public final class Month {
    public final Calendar firstOfMonth;
    public final int month;
    public final int year;

    public Month(Calendar calendar) {
        firstOfMonth = calendar;
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
    }

    public static Month create(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }
}
