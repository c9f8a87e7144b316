/*
 * Shows AppConfig.inspirations in a vertical RecyclerView with no ad placeholders. The shared list
 * goes straight to InspirationsAdapter with 1 as its first argument, where the banner variant
 * passes 0 and a copy with ads.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.R;

import d2.InspirationsAdapter;

import g.ActivityRef;

public class InspirationsNobannerActivity extends ActivityRef {

    public RecyclerView recyclerView;
    public InspirationsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspirations_list);

        // The config list itself is passed, and nothing is inserted into it here.
        adapter = new InspirationsAdapter(1, this, AppConfig.inspirations);

        recyclerView = (RecyclerView) findViewById(R.id.rvInspirations);
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
