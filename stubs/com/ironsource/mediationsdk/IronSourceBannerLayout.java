// Stand-in for the ironSource banner view; no network: a plain view showing "Ad".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends TextView {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
        setText("Ad");
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
