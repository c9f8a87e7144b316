package adslog;

import android.util.Log;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Its log.
 */
public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
