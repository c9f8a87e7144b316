/*
 * Home screen that loads a native ad into nativeAdContainer, preloads an interstitial and fills
 * five tip rows from AppConfig.tips, each opening ReadingActivity. The editing and inspirations
 * buttons choose the banner or no-banner activity from AppConfig.bannerEnabled, start it, then
 * show the interstitial loaded in onCreate. The privacy button passes AppConfig.privacyUrl to
 * ReadingActivity in its "url" extra. Back opens a promotion dialog or a rate prompt instead of
 * leaving at once.
 */
package com.calterix.modernmuslimweddingcouplephotosuit.activity;

import app.utils.ActivityUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b2.AppConfig;

import app.ui.ExitDialogClickListener;
import app.ui.MainMenuClickListener;

import com.calterix.modernmuslimweddingcouplephotosuit.R;
import com.google.android.gms.internal.ads.NativeAdLoadListener;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import e2.LinkItem;

import g.ActivityRef;
import g.AdRequestBuilder;
import g.PromoteClickListener;

import k4.NativeAdLoadCallback;

import l2.VideoOptionsBuilder;

import q3.AdLoaderBuilder;
import q3.AdRequestWrapper;

import x3.AdLoaderProxy;
import x3.VideoOptionsWrapper;

import adslog.AdsLog;

public class MainActivity extends ActivityRef {

    public ImageView tipImage1, tipImage2, tipImage3, tipImage4, tipImage5;
    public ActivityUtils adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adManager = new ActivityUtils(26, null);
        // The loader is built from the native_id string. NativeAdLoadCallback receives adManager,
        // this activity and the container that the loaded ad goes into.
        RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.nativeAdContainer);
        AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(this, getString(R.string.native_id));
        AdLoaderProxy loaderProxy = loaderBuilder.loaderProxy;
        NativeAdLoadCallback loadCallback = new NativeAdLoadCallback(adManager, this, nativeAdContainer);
        try {
            // A RemoteException while registering the listener or setting the options is logged
            // and setup continues, so the ad request is still sent.
            loaderProxy.addGoogleNativeAdListener(new NativeAdLoadListener(1, loadCallback));
        } catch (RemoteException e) {
            AdsLog.error("Failed to add google native ad listener", e);
        }
        VideoOptionsBuilder videoOptionsBuilder = new VideoOptionsBuilder(1);
        VideoOptionsBuilder videoOptions = new VideoOptionsBuilder(videoOptionsBuilder);
        try {
            loaderProxy.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsWrapper(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            AdsLog.error("Failed to specify native ad options", e);
        }
        AdRequestBuilder requestBuilder = new AdRequestBuilder(15);
        loaderBuilder.build().loadAd(new AdRequestWrapper(requestBuilder));
        // The interstitial is loaded here so that editingClick and inspirationsClick have one to
        // show.
        adManager.loadInterstitialAd(this);

        // One Intent is shared by all five tip listeners. Each listener gets its own item and its
        // position, 0 to 4.
        Intent read = new Intent(this, ReadingActivity.class);
        // AppConfig.tips must hold at least five LinkItem entries when this activity is created,
        // because indexes 0 to 4 are read without a size check.
        LinkItem item1 = (LinkItem) AppConfig.tips.get(0);
        tipImage1 = findViewById(R.id.ivTips1);
        // Glide loads each thumbnail from imageUrl into its ImageView.
        com.bumptech.glide.Glide.with(this).load(item1.imageUrl).into(tipImage1);
        ((TextView) findViewById(R.id.tvTips1)).setText(item1.title);
        ((LinearLayout) findViewById(R.id.layoutTips1)).setOnClickListener(new MainMenuClickListener(this, read, item1, 0));

        LinkItem item2 = (LinkItem) AppConfig.tips.get(1);
        tipImage2 = findViewById(R.id.ivTips2);
        com.bumptech.glide.Glide.with(this).load(item2.imageUrl).into(tipImage2);
        ((TextView) findViewById(R.id.tvTips2)).setText(item2.title);
        ((LinearLayout) findViewById(R.id.layoutTips2)).setOnClickListener(new MainMenuClickListener(this, read, item2, 1));

        LinkItem item3 = (LinkItem) AppConfig.tips.get(2);
        tipImage3 = findViewById(R.id.ivTips3);
        com.bumptech.glide.Glide.with(this).load(item3.imageUrl).into(tipImage3);
        ((TextView) findViewById(R.id.tvTips3)).setText(item3.title);
        ((LinearLayout) findViewById(R.id.layoutTips3)).setOnClickListener(new MainMenuClickListener(this, read, item3, 2));

        LinkItem item4 = (LinkItem) AppConfig.tips.get(3);
        tipImage4 = findViewById(R.id.ivTips4);
        com.bumptech.glide.Glide.with(this).load(item4.imageUrl).into(tipImage4);
        ((TextView) findViewById(R.id.tvTips4)).setText(item4.title);
        ((LinearLayout) findViewById(R.id.layoutTips4)).setOnClickListener(new MainMenuClickListener(this, read, item4, 3));

        LinkItem item5 = (LinkItem) AppConfig.tips.get(4);
        tipImage5 = findViewById(R.id.ivTips5);
        com.bumptech.glide.Glide.with(this).load(item5.imageUrl).into(tipImage5);
        ((TextView) findViewById(R.id.tvTips5)).setText(item5.title);
        ((LinearLayout) findViewById(R.id.layoutTips5)).setOnClickListener(new MainMenuClickListener(this, read, item5, 4));

    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder;
        // With promoEnabled set, the dialog uses dialog_promote filled with the promo image, icon,
        // title and description from AppConfig. Otherwise it is a plain title and message with YES
        // and LATER buttons.
        if (AppConfig.promoEnabled) {
            builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_promote, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            ImageView imagePromote = (ImageView) dialogView.findViewById(R.id.ivPromote);
            com.bumptech.glide.Glide.with(this).load(AppConfig.promoImageUrl).into(imagePromote);
            ImageView iconPromote = (ImageView) dialogView.findViewById(R.id.ivPromoteIcon);
            com.bumptech.glide.Glide.with(this).load(AppConfig.promoIconUrl).into(iconPromote);
            ((TextView) dialogView.findViewById(R.id.tvPromoteTitle)).setText(AppConfig.promoTitle);
            ((TextView) dialogView.findViewById(R.id.tvPromoteDesc)).setText(AppConfig.promoDesc);
            ((TextView) dialogView.findViewById(R.id.tvPromtoeBtn)).setOnClickListener(new PromoteClickListener(2, this));
        } else {
            builder = new AlertDialog.Builder(this);
            builder.setTitle("Rate us before exit");
            builder.setMessage("Thank you for downloading and using our apps. Please RATE US :)");
            // ExitDialogClickListener gets 1 for YES and 0 for LATER.
            builder.setPositiveButton("YES", new ExitDialogClickListener(this, 1));
            builder.setNegativeButton("LATER", new ExitDialogClickListener(this, 0));
        }
        // super.onBackPressed is not called, so this method never finishes the activity by itself.
        // Leaving depends on the dialog's listeners.
        builder.create().show();
    }

    public void editingClick(View view) {
        Intent intent;
        // The banner flag picks the frame list variant. Both variants use activity_frame_list and
        // FrameAdapter.
        if (AppConfig.bannerEnabled) {
            intent = new Intent(this, FrameBannerActivity.class);
        } else {
            intent = new Intent(this, FrameNobannerActivity.class);
        }
        startActivity(intent);
        // The interstitial is requested after startActivity has already been called.
        adManager.showInterstitialAd(this);
    }

    public void inspirationsClick(View view) {
        Intent intent;
        if (AppConfig.bannerEnabled) {
            intent = new Intent(this, InspirationsBannerActivity.class);
        } else {
            intent = new Intent(this, InspirationsNobannerActivity.class);
        }
        startActivity(intent);
        adManager.showInterstitialAd(this);
    }

    public void privacyClick(View view) {
        Intent read = new Intent(this, ReadingActivity.class);
        // ReadingActivity reads this "url" extra and loads it in its WebView.
        read.putExtra("url", AppConfig.privacyUrl);
        startActivity(read);
    }
}
