package q3;

import android.content.Context;

import x3.AdLoaderProxy;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Builds the loader of one
 * native ad unit.
 */
public final class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final AdLoaderProxy loaderProxy = new AdLoaderProxy();

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderProxy build() {
        return loaderProxy;
    }
}
