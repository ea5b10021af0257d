// Stand-in for the AppLovin ad service; no network: a load succeeds unless the zone id is empty.
package com.applovin.sdk;

import android.text.TextUtils;

public class AppLovinAdService {
    /** The error code for "no fill". */
    private static final int NO_FILL = 204;

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (TextUtils.isEmpty(zoneId)) listener.failedToReceiveAd(NO_FILL);
        else listener.adReceived(new AppLovinAd());
    }
}
