package app.ads;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Why an ad did not load.
 */
public final class AdLoadError {
    public static final AdLoadError NO_FILL = new AdLoadError(3, "No fill.");

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
