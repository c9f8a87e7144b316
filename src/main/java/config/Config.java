package config;

/**
 * Read by SplashActivity.clearCache; nothing uses its value.
 */
public final class Config {
    public static Integer value;
}
