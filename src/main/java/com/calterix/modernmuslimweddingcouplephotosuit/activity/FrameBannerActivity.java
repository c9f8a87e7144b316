/*
 * Builds a vertical list of frame images decoded from encrypted assets, with hidden native ad
 * views mixed into the same list. onCreate decrypts each entry of the imgassets folder through a
 * temporary cache file and decodes it to a Bitmap. It then shuffles the bitmaps, inserts a
 * NativeAdView at every fourth position and posts loadNativeAd for position 0. FrameAdapter
 * receives this one list, so bitmaps holds both Bitmap and NativeAdView items.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.AppConfig;

import app.ui.NativeAdListener;

import com.calterix.modernmuslimweddingcouplephotosuit.R;

import d2.FrameAdapter;

import g.ActivityRef;
import g.AdRequestBuilder;

import g2.AssetDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import q3.AdRequestWrapper;
import q3.NativeAdView;

public class FrameBannerActivity extends ActivityRef {

    public RecyclerView frameList;
    public FrameAdapter adapter;
    public ProgressDialog loadingDialog;
    public ArrayList bitmaps;
    public String[] list;

    // Loads the native ad placeholder at the given list position
    public static void loadNativeAd(FrameBannerActivity activity, int index) {
        // An index past the end of the list is ignored without error. An index that holds a non-ad
        // item throws ClassCastException.
        if (index < activity.bitmaps.size()) {
            Object item = activity.bitmaps.get(index);
            if (!(item instanceof NativeAdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            NativeAdView adView = (NativeAdView) item;
            adView.setAdListener(new NativeAdListener(activity, adView, index, 0));
            AdRequestBuilder requestBuilder = new AdRequestBuilder(15);
            adView.loadAd(new AdRequestWrapper(requestBuilder));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);

        bitmaps = new ArrayList<>();
        // The adapter is created with the list before it is filled, and the loading code below
        // adds to that same list.
        adapter = new FrameAdapter(0, this, bitmaps);

        frameList = (RecyclerView) findViewById(R.id.rvFrame);
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        frameList.setLayoutManager(recyclerLayoutManager);
        frameList.setItemAnimator(new DefaultItemAnimator());
        frameList.setAdapter(adapter);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading . . .");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        try {
            list = getAssets().list("imgassets");
            // Starting at 1 skips the first name returned by the asset listing.
            for (int i = 1; i < list.length; i++) {
                Bitmap bmp;
                // The decrypted bytes pass through a temporary file in the cache directory so
                // BitmapFactory can decode them from a stream. Each file is deleted after its
                // image is decoded.
                File file = File.createTempFile("temp", "jpg", this.getCacheDir());
                file.deleteOnExit();
                FileOutputStream fOut = new FileOutputStream(file);
                byte[] decryptedArray = new AssetDecryptor(this, AppConfig.decryptKey).decrypt(list[i]);
                // The input stream is opened before the write, but it only reads inside
                // decodeStream, after the bytes are in the file.
                InputStream inputStream = new FileInputStream(file);
                fOut.write(decryptedArray);
                bmp = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                fOut.close();
                file.delete();
                bitmaps.add(bmp);
            }
            // The shuffle sits inside the try, so an IOException part way through leaves the
            // bitmaps loaded so far in asset order.
            Collections.shuffle(bitmaps);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();

        // Every fourth position holds a hidden native ad placeholder
        for (int i = 0; i <= bitmaps.size(); i += 4) {
            // The loop bound uses the size as it grows. With six bitmaps, ads go in at 0 (size 7),
            // 4 (size 8) and 8 (size 9), then i reaches 12 and the loop stops. That leaves three
            // images between ads and one ad at the end.
            NativeAdView adView = new NativeAdView(this);
            adView.setVisibility(View.GONE);
            bitmaps.add(i, adView);
        }

        // Posting delays the first ad request until the RecyclerView has run its pending work on
        // the UI thread.
        frameList.post(() -> loadNativeAd(this, 0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
