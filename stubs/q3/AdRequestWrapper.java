package q3;

import g.AdRequestBuilder;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). An ad request.
 */
public final class AdRequestWrapper {
    public final AdRequestBuilder builder;

    public AdRequestWrapper(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
