// Stand-in for an AppLovin MAX error; no network.
package com.applovin.mediation;

public interface MaxError {
}
