package com.google.android.gms.internal.ads;

import k4.NativeAdLoadCallback;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Hands a native ad load
 * result to its callback.
 */
public final class NativeAdLoadListener {
    public final int kind;
    public final NativeAdLoadCallback callback;

    public NativeAdLoadListener(int kind, NativeAdLoadCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
