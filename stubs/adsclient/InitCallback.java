package adsclient;

import ui.AdsInitListener;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Marks the manager
 * initialized and tells its waiting listeners.
 */
public final class InitCallback {
    public final MobileAdsSettingManager manager;

    public InitCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            for (Object listener : manager.listeners) {
                ((AdsInitListener) listener).onInitializationComplete();
            }
            manager.listeners.clear();
        }
    }
}
