// Stand-in for the Start.io ad base type; no network.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
