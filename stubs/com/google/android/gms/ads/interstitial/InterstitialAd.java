// Stand-in for the Google Mobile Ads interstitial; no network: a load succeeds unless the ad unit
// id is empty, and show() marks the ad shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) callback.onAdFailedToLoad(new LoadAdError());
        else callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        // Only records the call; the real ad opens full screen.
        shown = true;
    }
}
