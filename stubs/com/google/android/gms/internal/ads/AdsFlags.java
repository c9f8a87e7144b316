package com.google.android.gms.internal.ads;

import adsclient.AdsClient;

import android.content.Context;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The flag keys, and load()
 * that loads their values into AdsClient.instance.flags.
 */
public final class AdsFlags {
    public static final String INIT_ON_BG_THREAD = "init_on_bg_thread";

    public static void load(Context context) {
        AdsClient.instance.flags.put(INIT_ON_BG_THREAD, Boolean.FALSE);
    }
}
