// Stand-in for an AppLovin MAX ad; no network.
package com.applovin.mediation;

public interface MaxAd {
}
