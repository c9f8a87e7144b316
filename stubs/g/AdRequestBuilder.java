package g;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). Builds an ad request.
 */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
