/*
 * Starts a muted-video AdMob unified native ad load as soon as the view is constructed, and stores
 * the loaded ad and its builder in static fields of MyApplicationClass, where
 * CropView.AdmobNativeAddLoad2 reads them. A failed load does nothing, so any ad cached earlier
 * stays in place.
 */
package com.dalladex.photo_on_t_shirt;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class FacebookNativeAd extends View {

    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    public FacebookNativeAd(Context context) {
        super(context);
        AdmobNativeAddLoad(context);
    }
    /**
     * The mobile ads SDK is initialised on every call before the request is built.
     */
    public void AdmobNativeAddLoad(final Context context) {

        MobileAds.initialize(context, ADMOB_APP_ID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice ("YOUR_NATIVE_TEST_DEVICE_ID").build();

        final AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Both fields are set together only on success; CropView checks both of them
                // before it shows an ad.
                MyApplicationClass.builder2 = builder;
                MyApplicationClass.unifiedNativeAd = unifiedNativeAd;
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        })
                .build();

        adLoader.loadAd(adRequest);

    }
}
