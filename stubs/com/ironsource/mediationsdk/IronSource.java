// Stand-in for the ironSource mediation SDK; no network. Ads are identified by the app key given
// to init: loads succeed unless it is empty. showInterstitial() sets interstitialShown and tells
// the listener the ad was closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads here succeed synchronously whenever init received a non-empty app key; the real SDK
 * reports asynchronously after a network request.
 */
public class IronSource {
    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static boolean interstitialShown;
    private static String appKey;
    private static boolean consent;
    private static final Map<String, String> metaData = new HashMap<>();
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (TextUtils.isEmpty(appKey)) banner.listener.onBannerAdLoadFailed(new IronSourceError());
        else banner.listener.onBannerAdLoaded();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = !TextUtils.isEmpty(appKey);
        if (interstitialReady) interstitialListener.onInterstitialAdReady();
        else interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Reports closing even when nothing loaded; the real SDK shows the ad first.
     */
    public static void showInterstitial() {
        interstitialShown = true;
        interstitialReady = false;
        interstitialListener.onInterstitialAdClosed();
    }
}
