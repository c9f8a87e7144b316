/*
 * Tests of the home screen, started through AppHost, which serves the stub config so that
 * AppConfig holds five tips and the promo and privacy fields. Tapping a tip or privacy must open
 * ReadingActivity on the matching url, and the tip page must have JavaScript on. Back must show
 * the promo dialog, whose button opens promoUrl without finishing. With promo off, back must show
 * a rate dialog: its positive button opens the store page, falling back to any viewer, and its
 * negative button finishes home.
 */
package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.ReadingActivity;

import e2.LinkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void tipCardsShowTipsAndOpenTheirPageInReading() throws Exception {
        MainActivity home = AppHost.home();
        int[] titles = {R.id.tvTips1, R.id.tvTips2, R.id.tvTips3, R.id.tvTips4, R.id.tvTips5};
        for (int i = 0; i < 5; i++) {
            // Titles must appear in the same order as the config's tips array.
            assertEquals(((LinkItem) AppConfig.tips.get(i)).title, ((TextView) home.findViewById(titles[i])).getText().toString());
        }
        // No native ad is placed in the container in this setup.
        assertEquals(0, ((RelativeLayout) home.findViewById(R.id.nativeAdContainer)).getChildCount());

        // Two clicks start two activities; the first (tip 3) is popped and discarded, so follow
        // reads the one from tip 2.
        home.findViewById(R.id.layoutTips3).performClick();
        home.findViewById(R.id.layoutTips2).performClick();
        shadowOf(home).getNextStartedActivity();
        ReadingActivity reading = AppHost.follow(home, ReadingActivity.class);
        // Index 1 is the second tip, the one behind layoutTips2.
        assertEquals(((LinkItem) AppConfig.tips.get(1)).url, shadowOf(reading.webView).getLastLoadedUrl());
        assertTrue(reading.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void privacyOpensPrivacyPage() throws Exception {
        MainActivity home = AppHost.home();
        home.privacyClick(null);
        ReadingActivity reading = AppHost.follow(home, ReadingActivity.class);
        assertEquals(AppConfig.privacyUrl, shadowOf(reading.webView).getLastLoadedUrl());
    }

    @Test
    public void backWithPromoShowsPromoThatOpensPromoUrl() throws Exception {
        MainActivity home = AppHost.home();
        // The served config has promo enabled, so back shows the promo dialog instead of leaving.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancelable, so back can dismiss the promo.
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(AppConfig.promoTitle, ((TextView) dialog.findViewById(R.id.tvPromoteTitle)).getText().toString());
        assertEquals(AppConfig.promoDesc, ((TextView) dialog.findViewById(R.id.tvPromoteDesc)).getText().toString());
        dialog.findViewById(R.id.tvPromtoeBtn).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AppConfig.promoUrl, open.getDataString());
        // Opening the promo leaves home running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void backWithoutPromoAsksToRate() throws Exception {
        MainActivity home = AppHost.home();
        // Changed after home is built, so this only passes if onBackPressed reads the flag at
        // press time.
        AppConfig.promoEnabled = false;
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us before exit", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the posted click handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The first attempt targets the store app's package explicitly.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        assertFalse(home.isFinishing());

        // no store app: the page opens in whatever else shows it
        shadowOf(home.getApplication()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, store.getData());
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // filterEquals compares action, data, type, package, component and categories, so this
        // shows the fallback intent carries no package.
        assertTrue(browser.filterEquals(shadowOf(home).getNextStartedActivity()));

        // Negative dismisses the dialog and finishes home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
