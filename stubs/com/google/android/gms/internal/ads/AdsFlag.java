package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). A flag: the two below choose
 * whether initialization may run on a pool thread; both are off.
 */
public final class AdsFlag {
    public static final AdsFlag INIT_ON_THREAD_POOL = new AdsFlag(Boolean.FALSE);
    public static final AdsFlag INIT_ON_SERIAL_EXECUTOR = new AdsFlag(Boolean.FALSE);

    public final Object value;

    public AdsFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
