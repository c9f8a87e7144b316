/*
 * Hosts the sticker editing screen: it shows the application's capturedBitmap in ivEditor, offers
 * the asset stickers in a grid, and on next flattens frameContainer into application.editedBitmap
 * before opening FinalActivity. stickerView is static so StickerBtn can reach it and hide it once
 * its last sticker is deleted. The ad helper is created in onCreate and used again in nextClick
 * for the interstitial.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import app.utils.ActivityUtils;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.StickerAdapter;

import com.calterix.modernmuslimweddingcouplephotosuit.CalterixApplications;
import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.calterix.modernmuslimweddingcouplephotosuit.sticker.StickerBtn;

import model.StickerItem;

import g.ActivityRef;

import java.io.IOException;
import java.util.ArrayList;

public class StickerActivity extends ActivityRef {
    public CalterixApplications application;
    public FrameLayout frameContainer;
    public RelativeLayout bottomLayout;
    public GridView gridView;
    public ActivityUtils adManager;

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Only the sticker at focusIndex, which StickerBtn always keeps at the last list index, is
     * drawn again onto the copy with its matrix, whether or not it is still marked focused. The
     * drawing cache stays enabled until the result is built and is turned off only afterwards.
     */
    public void nextClick(View view) {
        frameContainer.setDrawingCacheEnabled(true);
        Bitmap result;
        if (stickerView.getTotalSize() > 0) {
            StickerBtn btn = stickerView;
            result = frameContainer.getDrawingCache();
            // Draw the focused sticker over a copy of the frame; on failure the plain drawing cache is kept
            try {
                Bitmap bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(result, 0.0F, 0.0F, null);
                ArrayList stickers = btn.stickers;
                canvas.drawBitmap(((StickerItem) stickers.get(btn.focusIndex)).bitmap,
                        ((StickerItem) stickers.get(btn.focusIndex)).matrix, null);
                canvas.save();
                canvas.restore();
                result = bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = Bitmap.createBitmap(frameContainer.getDrawingCache());
        }
        // Stored on the application object before FinalActivity is started; the interstitial is
        // requested after that start.
        application.editedBitmap = result;
        startActivity(new Intent(this, FinalActivity.class));
        frameContainer.setDrawingCacheEnabled(false);
        adManager.showInterstitialAd(this);
    }

    /**
     * Static, so StickerBtn reaches it without a reference; it points to the view found by the
     * latest onCreate.
     */
    public static StickerBtn stickerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both window settings come before setContentView, as Android requires for
        // requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stickers);

        adManager = new ActivityUtils(26, null);

        RelativeLayout layout = findViewById(R.id.bannerAdContainer);
        // The banner goes into bannerAdContainer, and the interstitial is loaded here ahead of its
        // use in nextClick.
        adManager.loadBannerAd(this, layout);
        adManager.loadInterstitialAd(this);
        application = (CalterixApplications) getApplication();
        stickerView = findViewById(R.id.sticker_view);
        gridView = findViewById(R.id.gridView);
        bottomLayout = findViewById(R.id.layout_bottom);
        frameContainer = findViewById(R.id.frameContainer);

        ImageView ivEditor = findViewById(R.id.ivEditor);
        ivEditor.setImageBitmap(application.capturedBitmap);
    }

    /**
     * Swaps the bottom bar for the sticker grid and sizes StickerAdapter by the number of entries
     * under the sticker asset folder; a failed listing is rethrown as an unchecked exception.
     */
    public void stickerClick(View view) {
        gridView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        AssetManager assetManager = getAssets();
        String[] files;
        try {
            files = assetManager.list("sticker");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        StickerAdapter imageAdapter = new StickerAdapter(this, this, files.length);
        gridView.setAdapter(imageAdapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
