/*
 * Launches the splash screen under Robolectric and checks it in two phases. By the time
 * AppHost.splash() returns, the static AppConfig fields already hold the loaded config and nothing
 * has been started. Once the main looper's clock passes five seconds, the splash has started
 * MainActivity and is finishing.
 */
package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.SplashActivity;

import e2.LinkItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashFillsConfigThenOpensHomeAfterFiveSeconds() throws Exception {
        SplashActivity splash = AppHost.splash();
        assertEquals("Choose a frame that suits your photo", ((LinkItem) AppConfig.tips.get(0)).title);
        assertEquals(6, AppConfig.inspirations.size());
        assertTrue(AppConfig.bannerEnabled);
        assertTrue(AppConfig.privacyUrl.endsWith("/privacy.html"));
        assertNull(AppConfig.decryptKey);
        // Checked before idling, so the launch found below is known to come from the delay and not
        // from the splash's creation.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances the paused main looper's clock by five seconds, running every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
