// Stand-in for the Audience Network interstitial listener; no network.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    /**
     * Lacks onInterstitialDisplayed, which the real listener declares.
     */
    void onInterstitialDismissed(Ad ad);
}
