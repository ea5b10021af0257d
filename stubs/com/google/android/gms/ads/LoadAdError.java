// Stand-in for the Google Mobile Ads load error; no network.
package com.google.android.gms.ads;

public class LoadAdError {
}
