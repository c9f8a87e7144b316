package q3;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.AdListener;
import app.ads.AdLoadError;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). A native ad's view;
 * every load ends in no fill, told to its listener.
 */
public final class NativeAdView extends FrameLayout {
    public AdListener adListener;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequestWrapper request) {
        adListener.onAdFailedToLoad(AdLoadError.NO_FILL);
    }
}
