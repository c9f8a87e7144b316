package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The mediation adapter
 * factory; there are no adapters.
 */
public final class MediationAdapterFactory {
}
