package com.google.android.material.datepicker;

/**
 * Stand-in for the date picker library: the picker. c0 are its constraints, d0 its current month; K sets the current month and L
 * the selector (0 years, 1 days).
 */
public final class k_2 {
    public final c_2 c0;
    public p_2 d0;
    public int selector;

    public k_2(c_2 constraints, p_2 current) {
        c0 = constraints;
        d0 = current;
    }

    public void K(p_2 month) {
        d0 = month;
    }

    public void L(int selector) {
        this.selector = selector;
    }
}
