package adsclient;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). The ad service that
 * MobileAdsSettingManager connects to, with its flags.
 */
public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final Map flags = new HashMap();
    public InitCallback initCallback;

    public void setInitCallback(InitCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterFactory(Object factory) throws RemoteException {
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
    }

    /** With no ad server, initialization completes at once. */
    public void initialize() {
        initCallback.onInitialized();
    }
}
