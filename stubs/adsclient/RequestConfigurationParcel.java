package adsclient;

import adsconfig.RequestConfiguration;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here).
 */
public final class RequestConfigurationParcel {
    public final RequestConfiguration configuration;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
