/*
 * Checks the frame and inspiration list screens reached from MainActivity, in both forms that
 * AppConfig.bannerEnabled chooses. Each test starts at AppHost.home(), clicks a home button with a
 * null view, and takes the started screen from AppHost.follow. With banners, a list interleaves
 * NativeAdView placeholders with its six items, and assertPlaceholdersLoaded checks where they sit
 * and how they ended. Without banners, the lists hold only the items. In the banner frame test, a
 * tapped frame reaches StickerActivity through the application.
 */
package com.calterix.modernmuslimweddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.NativeAdListener;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.FrameBannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.FrameNobannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.InspirationsBannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.InspirationsNobannerActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;
import com.calterix.modernmuslimweddingcouplephotosuit.activity.StickerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import q3.NativeAdView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListsTest {
    /** Ad placeholders at 0, 4, 8 of the list, each loaded through the chain and hidden on no fill. */
    private static void assertPlaceholdersLoaded(List items, int count) {
        // Three ad slots join the items, so six items give nine entries.
        assertEquals(count + 3, items.size());
        for (int i = 0; i < items.size(); i++) {
            // Indices divisible by 4 (here 0, 4 and 8) hold ads; all others hold content.
            assertEquals(i % 4 == 0, items.get(i) instanceof NativeAdView);
            if (i % 4 == 0) {
                NativeAdView ad = (NativeAdView) items.get(i);
                // Each ad's listener records the list position it was created for.
                assertEquals(i, ((NativeAdListener) ad.adListener).position);
                // The load ended without an ad, so the placeholder is hidden.
                assertEquals(View.GONE, ad.getVisibility());
            }
        }
    }

    @Test
    public void framesBannerListsFramesWithAdChainAndOpensEditor() throws Exception {
        MainActivity home = AppHost.home();
        home.editingClick(null);
        FrameBannerActivity frames = AppHost.follow(home, FrameBannerActivity.class);
        // The loading dialog is closed once the list is built.
        assertFalse(frames.loadingDialog.isShowing());
        assertPlaceholdersLoaded(frames.bitmaps, 6);
        // Index 1 is the first frame, after the ad at 0.
        assertEquals(320, ((Bitmap) frames.bitmaps.get(1)).getWidth());
        // The adapter counts the ad slots too: 6 + 3 = 9.
        assertEquals(9, frames.frameList.getAdapter().getItemCount());
        // loadNativeAd treats the entry at the given position as an ad placeholder, so the frame
        // Bitmap at 1 fails the cast.
        assertThrows(ClassCastException.class, () -> FrameBannerActivity.loadNativeAd(frames, 1));

        NativeAdView ad = (NativeAdView) frames.bitmaps.get(4);
        // Reporting a successful load makes the hidden placeholder visible again.
        ad.adListener.onAdLoaded();
        assertEquals(View.VISIBLE, ad.getVisibility());

        RecyclerView.ViewHolder row = frames.frameList.findViewHolderForAdapterPosition(1);
        // Tapping a frame row puts that same bitmap instance in the application's capturedBitmap
        // and starts the editor.
        row.itemView.performClick();
        CalterixApplications app = (CalterixApplications) frames.getApplication();
        assertSame(frames.bitmaps.get(1), app.capturedBitmap);
        StickerActivity editor = AppHost.follow(frames, StickerActivity.class);
        ImageView ivEditor = editor.findViewById(R.id.ivEditor);
        assertSame(app.capturedBitmap, ((BitmapDrawable) ivEditor.getDrawable()).getBitmap());
    }

    @Test
    public void framesWithoutBannerListOnlyFrames() throws Exception {
        MainActivity home = AppHost.home();
        // Set after home() and before the click, so that the click opens the no-banner screen.
        AppConfig.bannerEnabled = false;
        home.editingClick(null);
        FrameNobannerActivity frames = AppHost.follow(home, FrameNobannerActivity.class);
        assertFalse(frames.loadingDialog.isShowing());
        // There are no ad slots, only the six frames.
        assertEquals(6, frames.frameList.getAdapter().getItemCount());
        for (Object frame : frames.bitmaps) {
            assertTrue(frame instanceof Bitmap);
        }
    }

    @Test
    public void inspirationsBannerCopiesListAndShowsImages() throws Exception {
        MainActivity home = AppHost.home();
        home.inspirationsClick(null);
        InspirationsBannerActivity list = AppHost.follow(home, InspirationsBannerActivity.class);
        // The banner screen adds its ads to its own item list, leaving the config list at six.
        assertEquals(6, AppConfig.inspirations.size());
        assertPlaceholdersLoaded(list.items, 6);
        // The first inspiration sits at index 1, after the ad at 0.
        assertEquals(AppConfig.inspirations.get(0), list.items.get(1));
        ImageView image = list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivInspiration);
        // Images load asynchronously, so the looper is idled until the row's image is set.
        AppHost.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void inspirationsWithoutBannerShowConfigList() throws Exception {
        MainActivity home = AppHost.home();
        AppConfig.bannerEnabled = false;
        home.inspirationsClick(null);
        InspirationsNobannerActivity list = AppHost.follow(home, InspirationsNobannerActivity.class);
        // The no-banner adapter holds the config list itself, not a copy.
        assertSame(AppConfig.inspirations, list.adapter.items);
        // With no ad slot, the first inspiration is at position 0.
        ImageView image = list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivInspiration);
        AppHost.idleUntil(() -> image.getDrawable() != null);
    }
}
