package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.SplashActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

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

    /** Runs the main looper while other threads work, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The launcher activity, once config.json has filled AppConfig, before its 5 s are over. */
    public static SplashActivity splash() throws Exception {
        serve(0);
        AppConfig.tips = new ArrayList();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> AppConfig.tips.size() == 5);
        return splash;
    }

    /** The home screen, as the splash opens it after 5 s. */
    public static MainActivity home() throws Exception {
        SplashActivity splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return follow(splash, MainActivity.class);
    }

    /** Starts the activity that from started last, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
