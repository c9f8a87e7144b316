/*
 * Callback for one native ad slot that keeps a chain of ad loads going. Whether the ad loads or
 * fails, it asks the host activity to load the ad four positions further on. kind 0 casts the host
 * to FrameBannerActivity and any other kind casts it to InspirationsBannerActivity, so the host
 * passed in must match the kind or the cast fails.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.FrameBannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.InspirationsBannerActivity;

import app.ads.AdListener;
import app.ads.AdLoadError;
import q3.NativeAdView;
import g.ActivityRef;

public final class NativeAdListener extends AdListener {
    public final NativeAdView view;
    public final ActivityRef host;
    public final int position;
    public final int kind;

    /**
     * On failure the view's visibility is left as it was and only the next load is requested; a
     * failure at position 8 moves on to 12.
     */
    @Override
    public void onAdFailedToLoad(AdLoadError adRequest) {
        switch (kind) {
            case 0:
                Log.e("MainActivityCouple", "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
                FrameBannerActivity.loadNativeAd((FrameBannerActivity) this.host, position + 4);
                break;
            default:
                Log.e("MainActivityCouple", "The previous Native Express ad failed to load. Attempting to load the next Native Express ad in the items list.");
                InspirationsBannerActivity.loadNativeAd((InspirationsBannerActivity) this.host, position + 4);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                view.setVisibility(View.VISIBLE);
                FrameBannerActivity.loadNativeAd((FrameBannerActivity) this.host, position + 4);
                break;
            default:
                view.setVisibility(View.VISIBLE);
                InspirationsBannerActivity.loadNativeAd((InspirationsBannerActivity) this.host, position + 4);
                break;
        }
    }

    public NativeAdListener(ActivityRef host, NativeAdView nativeAdView, int i, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = nativeAdView;
        this.position = i;
    }
}
