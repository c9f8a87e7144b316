package adsclient;

import android.content.Context;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Initializes the manager
 * on a pool thread.
 */
public final class InitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final int kind;

    public InitRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
