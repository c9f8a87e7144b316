package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the constraints, from month start to month end.
 */
public final class CalendarConstraints {
    public final Month start;
    public final Month end;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
    }
}
