/*
 * Keeps ad objects in static fields that last as long as the process, so one activity can set them
 * and another read them; each stays null until assigned.
 */
package com.dalladex.photo_on_t_shirt;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The application. Holds the ads loaded on one screen so that another screen can show them.
 */
public class MyApplicationClass extends Application {
    public static AdLoader.Builder builder2;
    public static UnifiedNativeAd unifiedNativeAd;
    public static InterstitialAd interstitialAd_admob;
}
