package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the calendar, with its constraints and current month, and
 * the selector it shows (0 years, 1 days).
 */
public final class MaterialCalendar {
    public final CalendarConstraints calendarConstraints;
    public Month current;
    public int selector;

    public MaterialCalendar(CalendarConstraints calendarConstraints, Month current) {
        this.calendarConstraints = calendarConstraints;
        this.current = current;
    }

    public void setCurrentMonth(Month month) {
        current = month;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
