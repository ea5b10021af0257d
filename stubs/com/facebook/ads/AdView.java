// Stand-in for the Audience Network banner view; no network: a plain view showing "Ad" whose load
// succeeds unless its placement id is empty.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        // This answers synchronously, while the real Audience Network load is asynchronous.
        if (TextUtils.isEmpty(placementId)) config.listener.onError(this, new AdError());
        else config.listener.onAdLoaded(this);
    }

    /** The load configuration and its builder. */
    public static class AdViewLoadConfig {
        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
