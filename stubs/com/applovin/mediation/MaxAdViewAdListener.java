// Stand-in for the AppLovin MAX banner listener; no network.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
