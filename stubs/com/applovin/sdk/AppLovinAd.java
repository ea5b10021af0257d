// Stand-in for an AppLovin ad; no network. shown is set once an interstitial dialog shows it.
package com.applovin.sdk;

public class AppLovinAd {
    public boolean shown;
}
