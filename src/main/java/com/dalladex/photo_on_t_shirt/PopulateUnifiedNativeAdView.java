/*
 * Binds a native ad to its view entirely in the constructor. It finds the headline, body and
 * call-to-action views, sets the ad's texts on them, registers them with the ad view and attaches
 * the ad last.
 */
package com.dalladex.photo_on_t_shirt;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fills an inflated ad_unified_layout with a native ad's texts and hands the ad to the view.
 */
public class PopulateUnifiedNativeAdView {

    public PopulateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // The ad is attached only after its headline, body and button views are registered, so it
        // binds with all three in place.
        adView.setNativeAd(nativeAd);
    }
}
