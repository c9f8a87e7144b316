package com.google.android.gms.internal.ads;

import x3.VideoOptionsWrapper;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Native ad options; with
 * no ad to show, none of them is read.
 */
public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, VideoOptionsWrapper videoOptions, boolean customMuteThisAd,
              int mediaAspectRatio, int swipeDirection, boolean enableCustomClickGesture) {
    }
}
