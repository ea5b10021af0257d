// Stand-in for the AppLovin interstitial dialog; no network: showing an ad marks it shown.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {

    public void showAndRender(AppLovinAd ad) {
        ad.shown = true;
    }
}
