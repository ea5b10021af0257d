// Stand-in for the Start.io interstitial; no network: a load succeeds unless StartAppSDK has no app
// id; showAd() marks the ad shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    private static boolean splashDisabled;
    public boolean shown;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd(AdEventListener listener) {
        ready = !TextUtils.isEmpty(StartAppSDK.appId);
        if (ready) listener.onReceiveAd(this);
        else listener.onFailedToReceiveAd(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        // Only records the call; the real ad displays full screen.
        shown = true;
        ready = false;
    }
}
