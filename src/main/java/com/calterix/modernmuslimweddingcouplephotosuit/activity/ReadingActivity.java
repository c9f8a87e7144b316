/*
 * Shows a web page in a JavaScript-enabled WebView, taking its address from the "url" string extra
 * of the starting Intent. On creation it also loads a banner into bannerAdContainer and an
 * interstitial through ActivityUtils.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import app.utils.ActivityUtils;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.calterix.modernmuslimweddingcouplephotosuit.R;

import g.ActivityRef;

public class ReadingActivity extends ActivityRef {

    public WebView webView;
    public ActivityUtils adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        adManager = new ActivityUtils(26, null);
        adManager.loadBannerAd(ReadingActivity.this, (RelativeLayout) findViewById(R.id.bannerAdContainer));
        adManager.loadInterstitialAd(this);

        webView = (WebView) findViewById(R.id.wvReading);
        webView.getSettings().setJavaScriptEnabled(true);
        // Callers must set the "url" extra. MainActivity.privacyClick supplies
        // AppConfig.privacyUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
