package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the constraints, from month i to month j.
 */
public final class c_2 {
    public final p_2 i;
    public final p_2 j;

    public c_2(p_2 start, p_2 end) {
        i = start;
        j = end;
    }
}
