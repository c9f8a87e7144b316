package app.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import adslog.AdsLog;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The app's ad manager:
 * banners and interstitials end in no fill, so containers stay empty and nothing is shown.
 */
public final class ActivityUtils {
    public final int kind;
    public final Object owner;

    public ActivityUtils(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void loadBannerAd(Activity activity, RelativeLayout container) {
        AdsLog.info("Banner ad not loaded: no fill");
    }

    public void loadInterstitialAd(Activity activity) {
        AdsLog.info("Interstitial ad not loaded: no fill");
    }

    public void showInterstitialAd(Activity activity) {
        AdsLog.info("No interstitial ad to show");
    }

    /** Called after a screen is launched from a tip card; there is no ad to show then. */
    public static void afterLaunch(Activity activity) {
    }
}
