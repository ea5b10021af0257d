// Stand-in for the Audience Network interstitial; no network: a load succeeds unless the placement
// id is empty; show() marks the ad shown and tells the listener it was dismissed.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    public boolean shown;
    private final String placementId;
    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = !TextUtils.isEmpty(placementId);
        if (loaded) listener.onAdLoaded(this);
        else listener.onError(this, new AdError());
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
        loaded = false;
        // Dismisses at once; the real ad reports dismissal when the user closes it.
        listener.onInterstitialDismissed(this);
    }

    /** The load configuration and its builder. */
    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
