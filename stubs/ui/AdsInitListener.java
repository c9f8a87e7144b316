package ui;

import adslog.AdsLog;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Told when initialization
 * completes.
 */
public final class AdsInitListener {
    public void onInitializationComplete() {
        AdsLog.info("Ads initialized");
    }
}
