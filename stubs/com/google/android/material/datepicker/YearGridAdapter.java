package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the year grid of a calendar.
 */
public final class YearGridAdapter {
    public final MaterialCalendar materialCalendar;

    public YearGridAdapter(MaterialCalendar materialCalendar) {
        this.materialCalendar = materialCalendar;
    }
}
