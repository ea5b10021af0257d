// Stand-in for the AppLovin MAX banner view; no network: a plain view showing "Ad" whose load
// succeeds unless its ad unit id is empty.
package com.applovin.mediation.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setText("Ad");
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This calls the listener synchronously; the real SDK loads asynchronously.
        if (TextUtils.isEmpty(adUnitId)) listener.onAdLoadFailed(adUnitId, new MaxError() { });
        else listener.onAdLoaded(new MaxAd() { });
    }
}
