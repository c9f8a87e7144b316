package x3;

import android.os.RemoteException;

import app.ads.AdLoadError;

import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.xh;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Loads native ads; every
 * load ends in no fill, told to the native ad listener.
 */
public final class AdLoaderProxy {
    public xh nativeAdListener;
    public fg nativeAdOptions;

    public void addGoogleNativeAdListener(xh listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(fg options) throws RemoteException {
        nativeAdOptions = options;
    }

    public void loadAd(q3.AdRequestWrapper request) {
        nativeAdListener.callback.onAdFailedToLoad(AdLoadError.NO_FILL);
    }
}
