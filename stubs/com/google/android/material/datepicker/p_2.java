package com.google.android.material.datepicker;

import java.util.Calendar;

/**
 * Stand-in for the date picker library: a month. i is its first day, j its month (0-11), k its year.
 */
public final class p_2 {
    public final Calendar i;
    public final int j;
    public final int k;

    public p_2(Calendar calendar) {
        i = calendar;
        j = calendar.get(Calendar.MONTH);
        k = calendar.get(Calendar.YEAR);
    }

    public static p_2 b(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new p_2(calendar);
    }
}
