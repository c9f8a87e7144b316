package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the year grid of picker c.
 */
public final class y_2 {
    public final k_2 c;

    public y_2(k_2 picker) {
        c = picker;
    }
}
