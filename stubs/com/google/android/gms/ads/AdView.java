// Stand-in for the Google Mobile Ads banner view; no network: a plain view showing "Ad" whose
// load succeeds unless its ad unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // An empty id fails through the listener; real AdView throws instead.
        if (TextUtils.isEmpty(adUnitId)) adListener.onAdFailedToLoad(new LoadAdError());
        else adListener.onAdLoaded();
    }
}
