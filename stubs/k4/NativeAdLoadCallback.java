package k4;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.ads.AdListener;
import app.ads.AdLoadError;
import app.utils.ActivityUtils;

import adslog.AdsLog;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The home screen's
 * native ad result; with no fill the container stays empty.
 */
public final class NativeAdLoadCallback extends AdListener {
    public final ActivityUtils adManager;
    public final Activity activity;
    public final RelativeLayout container;

    public NativeAdLoadCallback(ActivityUtils adManager, Activity activity, RelativeLayout container) {
        this.adManager = adManager;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        AdsLog.info("Native ad not loaded: " + error.message);
    }
}
