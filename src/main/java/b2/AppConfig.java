package b2;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's config, filled by callback.ResponseCallback from the JSON that configUrl serves.
 */
public final class AppConfig {
    /** Where the splash fetches the config: the content server on this machine by default. */
    public static String configUrl = "http://localhost:8686/config.json";

    public static List tips = new ArrayList();
    public static List inspirations = new ArrayList();
    public static boolean promoEnabled;
    public static boolean bannerEnabled;
    public static String promoTitle;
    public static String promoDesc;
    public static String promoImageUrl;
    public static String promoIconUrl;
    public static String promoUrl;
    public static String privacyUrl;
    public static String decryptKey;
}
