// Stand-in for the AppLovin MAX interstitial; no network: a load succeeds unless the ad unit id is
// empty; showAd() marks the ad shown and tells the listener it was hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public boolean shown;
    private final String adUnitId;
    private boolean ready;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = !TextUtils.isEmpty(adUnitId);
        if (ready) listener.onAdLoaded(new MaxAd() { });
        else listener.onAdLoadFailed(adUnitId, new MaxError() { });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        shown = true;
        ready = false;
        // The listener hears onAdHidden at once; the real SDK waits until the user closes the ad.
        listener.onAdHidden(new MaxAd() { });
    }
}
