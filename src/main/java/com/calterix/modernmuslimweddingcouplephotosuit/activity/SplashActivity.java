/*
 * Shows the splash layout, starts the shared mobile-ads initialization unless it is already
 * running or done, then clears the Volley cache, sends one request and starts
 * SplashCountDownTimer. Under the manager's lock, a new listener joins an initialization already
 * in progress, an initialized manager only gets checkStatus, and otherwise this call claims the
 * work by setting initializing. The claiming call then, under serviceLock, connects the service,
 * installs the callbacks and request configuration, loads flags and runs initialize on a pool, a
 * serial executor or the calling thread.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import adsclient.AdsClient;
import adsclient.InitCallback;
import adsclient.InitRunnable;
import adsclient.MobileAdsSettingManager;
import adsclient.RequestConfigurationParcel;

import adsconfig.RequestConfiguration;

import adslog.AdsLog;

import android.os.Bundle;
import android.os.RemoteException;

import g.ActivityRef;

import callback.ResponseCallback;

import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.MediationAdapterFactory;

import config.Config;

import callback.ConfigErrorListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import request.CallbackRequest;

import ui.AdsInitListener;
import app.ui.SplashCountDownTimer;

public class SplashActivity extends ActivityRef {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        AdsInitListener initListener = new AdsInitListener();
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // Set only by the branch that flips initializing, so the service work below runs outside
        // the listener lock and only for that caller.
        boolean startInitialization = false;
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(initListener);
            } else {
                // A finished manager gets checkStatus instead, and initListener is not added to
                // listeners in that case.
                if (manager.initialized) {
                    manager.checkStatus();
                } else {
                    manager.initializing = true;
                    manager.listeners.add(initListener);
                    startInitialization = true;
                }
            }
        }
        // The initialization itself runs after the listener lock is released
        if (startInitialization) {
            synchronized (manager.serviceLock) {
                try {
                    manager.connect(this);
                    manager.service.setInitCallback(new InitCallback(manager));
                    manager.service.setAdapterFactory(new MediationAdapterFactory());
                    RequestConfiguration configuration = manager.requestConfiguration;
                    // The parcel is sent only when at least one of the two tags differs from -1; a
                    // failure there is logged and setup goes on.
                    if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                        try {
                            manager.service.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                        } catch (RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from connect or from either setter skips the rest of the
                    // service setup, yet flags still load and initialization still starts below.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded here, before the branch below reads them to pick the thread.
                AdsFlags.load(this);
                // Both pool paths also require the INIT_ON_BG_THREAD flag. Otherwise initialize runs on the
                // calling thread, here onCreate's, which waits for it to return.
                if (((Boolean) AdsFlag.INIT_ON_THREAD_POOL.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(AdsFlags.INIT_ON_BG_THREAD)).booleanValue()) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.THREAD_POOL.execute(new InitRunnable(manager, this, 0));
                } else if (((Boolean) AdsFlag.INIT_ON_SERIAL_EXECUTOR.get()).booleanValue() && ((Boolean) AdsClient.instance.flags.get(AdsFlags.INIT_ON_BG_THREAD)).booleanValue()) {
                    AdsExecutors.SERIAL.execute(new InitRunnable(manager, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    manager.initialize(this);
                }
            }
        }
        // Runs on every onCreate, whichever initialization path was taken, and so does the timer
        // start.
        clearCache();
        new SplashCountDownTimer(this).start();
    }

    /**
     * Builds one CallbackRequest whose success and error go to a ResponseCallback and a
     * ConfigErrorListener bound to this activity, then sends it through a new Volley queue after
     * emptying that queue's cache.
     */
    public final void clearCache() {
        Integer value = Config.value;
        ResponseCallback responseCallback = new ResponseCallback(11, this);
        ConfigErrorListener errorListener = new ConfigErrorListener(10, this);
        CallbackRequest request = new CallbackRequest(responseCallback, errorListener);
        RequestQueue queue = Volley.newRequestQueue(this);
        // Deletes the cache's files, clears its entries and resets its size under the cache's lock.
        queue.getCache().clear();
        // Volley.newRequestQueue has already started the queue, so the request is dispatched once
        // added.
        queue.add(request);
    }
}
