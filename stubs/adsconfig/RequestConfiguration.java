package adsconfig;

/**
 * Stand-in for the ad SDK (not rebuilt: there is no ad server here). -1 leaves a tag unset.
 */
public final class RequestConfiguration {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
