package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). A flag: a and b choose
 * whether initialization may run on a pool thread; both are off.
 */
public final class ff {
    public static final ff a = new ff(Boolean.FALSE);
    public static final ff b = new ff(Boolean.FALSE);

    public final Object value;

    public ff(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
