package adsclient;

import adsconfig.RequestConfiguration;

import adslog.AdsLog;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). One per process; its
 * fields are guarded by lock and serviceLock as SplashActivity uses them.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public boolean initializing;
    public boolean initialized;
    public AdsClient service;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        service = AdsClient.instance;
    }

    public void initialize(Context context) {
        service.initialize();
    }

    public void checkStatus() {
        AdsLog.info("Ads already initialized");
    }
}
