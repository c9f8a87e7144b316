/*
 * Lists the entries of AppConfig.inspirations with hidden native ad views mixed in at every fourth
 * position. onCreate copies the entries into items, inserts the placeholders and posts
 * loadNativeAd for position 0. loadNativeAd attaches a NativeAdListener to the view at that index
 * and requests an ad for it.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.AppConfig;

import app.ui.NativeAdListener;

import com.calterix.modernmuslimweddingcouplephotosuit.R;

import d2.InspirationsAdapter;

import g.ActivityRef;
import g.AdRequestBuilder;

import java.util.ArrayList;

import q3.AdRequestWrapper;
import q3.NativeAdView;

public class InspirationsBannerActivity extends ActivityRef {

    /**
     * Holds both inspiration entries and NativeAdView placeholders. Because the entries are copied
     * in, AppConfig.inspirations stays free of ad views.
     */
    public final ArrayList items = new ArrayList<>();
    public RecyclerView recyclerView;
    public InspirationsAdapter adapter;

    // Loads the native ad placeholder at the given list position
    public static void loadNativeAd(InspirationsBannerActivity activity, int index) {
        ArrayList items = activity.items;
        // Out-of-range indexes are ignored, and a non-ad item throws ClassCastException.
        if (index < items.size()) {
            Object item = items.get(index);
            if (!(item instanceof NativeAdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }
            NativeAdView adView = (NativeAdView) item;
            adView.setAdListener(new NativeAdListener(activity, adView, index, 1));
            AdRequestBuilder requestBuilder = new AdRequestBuilder(15);
            adView.loadAd(new AdRequestWrapper(requestBuilder));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspirations_list);

        adapter = new InspirationsAdapter(0, this, items);

        recyclerView = (RecyclerView) findViewById(R.id.rvInspirations);
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setAdapter(adapter);

        for (int i = 0; i < AppConfig.inspirations.size(); i++) {
            items.add(AppConfig.inspirations.get(i));
        }

        // Every fourth position holds a hidden native ad placeholder
        for (int i = 0; i <= items.size(); i += 4) {
            // With five entries, ads go in at 0 (size 6) and 4 (size 7). Then i = 8 exceeds 7 and
            // the loop stops, giving an ad, three entries, an ad, two entries.
            NativeAdView adView = new NativeAdView(this);
            adView.setVisibility(View.GONE);
            items.add(i, adView);
        }
        // Only position 0 is requested here.
        recyclerView.post(() -> loadNativeAd(this, 0));
    }
}
