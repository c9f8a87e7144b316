package x3;

import android.os.RemoteException;

import app.ads.AdLoadError;

import com.google.android.gms.internal.ads.NativeAdLoadListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Loads native ads; every
 * load ends in no fill, told to the native ad listener.
 */
public final class AdLoaderProxy {
    public NativeAdLoadListener nativeAdListener;
    public NativeAdOptionsParcel nativeAdOptions;

    public void addGoogleNativeAdListener(NativeAdLoadListener listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        nativeAdOptions = options;
    }

    public void loadAd(q3.AdRequestWrapper request) {
        nativeAdListener.callback.onAdFailedToLoad(AdLoadError.NO_FILL);
    }
}
