package app.ads;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Told how an ad load
 * ended.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }
}
