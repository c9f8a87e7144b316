package x3;

import l2.VideoOptionsBuilder;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Video options of native
 * ads.
 */
public final class VideoOptionsWrapper {
    public final VideoOptionsBuilder options;

    public VideoOptionsWrapper(VideoOptionsBuilder options) {
        this.options = options;
    }
}
