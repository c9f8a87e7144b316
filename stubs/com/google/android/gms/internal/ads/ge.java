package com.google.android.gms.internal.ads;

import adsclient.AdsClient;

import android.content.Context;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The flag keys, and a()
 * that loads their values into AdsClient.instance.flags.
 */
public final class ge {
    public static final String J8 = "init_on_bg_thread";

    public static void a(Context context) {
        AdsClient.instance.flags.put(J8, Boolean.FALSE);
    }
}
