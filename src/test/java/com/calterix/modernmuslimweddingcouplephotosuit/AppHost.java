package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.SplashActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric as a phone would: the content stand-in serving, the splash,
 * and each screen started from the intent the one before it sent.
 */
public final class AppHost {
    private static ContentServer server;

    /** Starts the content stand-in once on port and points AppConfig.configUrl at it. */
    public static ContentServer serve(int port) throws IOException {
        if (server == null) {
            server = new ContentServer(new File("stubs/content"), port);
        }
        AppConfig.configUrl = server.baseUrl() + "/config.json";
        return server;
    }

    /** Runs the main looper a frame at a time while other threads work, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }

    /** The manifest's launcher activity, once config.json has filled AppConfig, before its 5 s are over. */
    public static SplashActivity splash() throws Exception {
        serve(0);
        AppConfig.tips = new ArrayList();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        idleUntil(() -> AppConfig.tips.size() == 5);
        return splash;
    }

    /** The home screen, as the splash opens it after 5 s. */
    public static MainActivity home() throws Exception {
        return open(splash());
    }

    /** Runs splash past its 5 s and starts the home screen it opens, once its tip images show. */
    public static MainActivity open(SplashActivity splash) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MainActivity home = follow(splash, MainActivity.class);
        ImageView[] tips = {home.tipImage1, home.tipImage2, home.tipImage3, home.tipImage4, home.tipImage5};
        idleUntil(() -> Arrays.stream(tips).allMatch(tip -> tip.getDrawable() != null));
        return home;
    }

    /** Starts the activity that from started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
