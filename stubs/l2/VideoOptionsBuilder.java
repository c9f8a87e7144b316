package l2;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Video options: the
 * second form copies the first.
 */
public final class VideoOptionsBuilder {
    public final int startMuted;

    public VideoOptionsBuilder(int startMuted) {
        this.startMuted = startMuted;
    }

    public VideoOptionsBuilder(VideoOptionsBuilder builder) {
        this(builder.startMuted);
    }
}
