/*
 * Loads a banner ad from one of six networks chosen by name and adds its view to the given
 * RelativeLayout only once the network reports a load. The public load methods wrap load in
 * Runnable failure handlers: a failed primary starts the secondary network's banner, a failed
 * AdMob load first walks the extra ids, and a failed secondary ends the chain. Nothing is stored
 * in fields. Each call creates a new view, so calling again adds another banner to the layout when
 * that load succeeds.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.startapp.sdk.ads.banner.Banner;

import java.util.Arrays;

/**
 * Puts the primary network's banner into the layout; if it fails to load, the secondary network's
 * banner with the secondary id.
 */
public class BannerLoader {

    public static void loadGoogleAds(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId) {
        // Runs the same chain as loadAdmob with no extra ids.
        loadAdmob(activity, layout, secondary, primaryId, secondaryId);
    }

    /** Tries primaryId, then the extra ids in order, before the secondary network. */
    public static void loadAdmob(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId, String... extraIds) {
        // Example: for primary "p" with extras "x" and "y", the failures go "p", then "x", then
        // "y", and only then the secondary network with secondaryId; a banner that loads earlier
        // stops the chain.
        load(activity, layout, "ADMOB", primaryId, () -> {
            if (extraIds.length == 0) load(activity, layout, secondary, secondaryId, () -> { });
            else loadAdmob(activity, layout, secondary, extraIds[0], secondaryId, Arrays.copyOfRange(extraIds, 1, extraIds.length));
        });
    }

    public static void loadIronSource(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, layout, "IRON", secondary, primaryId, secondaryId);
    }

    public static void loadAppLovinDiscovery(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, layout, "APPLOVIN-D", secondary, primaryId, secondaryId);
    }

    public static void loadAppLovinMax(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, layout, "APPLOVIN-M", secondary, primaryId, secondaryId);
    }

    public static void loadFacebook(Activity activity, RelativeLayout layout, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, layout, "FACEBOOK", secondary, primaryId, secondaryId);
    }

    /** The StartApp banner needs no id: the app id given to StartAppSDK.init names it. */
    public static void loadStartApp(Activity activity, RelativeLayout layout, String secondary, String secondaryId) {
        // The null primaryId is never read, because the STARTAPP case takes no id.
        loadWithBackup(activity, layout, "STARTAPP", secondary, null, secondaryId);
    }

    private static void loadWithBackup(Activity activity, RelativeLayout layout, String network, String secondary, String primaryId, String secondaryId) {
        // The empty Runnable makes a secondary failure final; no third network is tried.
        load(activity, layout, network, primaryId, () -> load(activity, layout, secondary, secondaryId, () -> { }));
    }

    /**
     * Loads the named network's banner and adds it to the layout once loaded; runs onFail if the
     * load fails. A name that matches no network loads nothing.
     */
    static void load(Activity activity, RelativeLayout layout, String network, String id, Runnable onFail) {
        // A null network throws NullPointerException in the switch. An unknown name creates no
        // view and never runs onFail, so the chain ends with an empty layout.
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS": {
                // A new AdView is created per call and added only in onAdLoaded, so a banner that
                // fails never enters the layout.
                AdView adView = new AdView(activity);
                adView.setAdUnitId(id);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The view is added with the layout's default params, so where it sits is
                        // decided by the RelativeLayout, not here.
                        layout.addView(adView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onFail.run();
                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            case "FACEBOOK": {
                // id is the Audience Network placement id, and the banner is requested at the 50
                // dp height size.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        onFail.run();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        layout.addView(adView);
                    }
                }).build());
                break;
            }
            case "APPLOVIN-D": {
                // id is the AppLovin zone id. The view is added when adReceived fires after
                // loadNextAd.
                AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, id, activity);
                adView.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        layout.addView(adView);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        onFail.run();
                    }
                });
                adView.loadNextAd();
                break;
            }
            case "APPLOVIN-M": {
                // id is the MAX ad unit id. The listener is set before loadAd so that both load
                // outcomes reach it.
                MaxAdView adView = new MaxAdView(id, activity);
                adView.setListener(new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        layout.addView(adView);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        onFail.run();
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }
                });
                adView.loadAd();
                break;
            }
            case "IRON": {
                // ironSource knows the app by the key given to init, so the banner's id goes there.
                IronSource.init(activity, id, IronSource.AD_UNIT.BANNER);
                IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                banner.setBannerListener(new BannerListener() {
                    @Override
                    public void onBannerAdLoaded() {
                        layout.addView(banner);
                    }

                    @Override
                    public void onBannerAdLoadFailed(IronSourceError error) {
                        onFail.run();
                    }
                });
                IronSource.loadBanner(banner);
                break;
            }
            case "STARTAPP":
                // id is not read here. The listener receives the banner view, and that view is the
                // one added to the layout. loadAd requests a 320 by 50 banner.
                new Banner(activity, new com.startapp.sdk.ads.banner.BannerListener() {
                    @Override
                    public void onReceiveAd(View banner) {
                        layout.addView(banner);
                    }

                    @Override
                    public void onFailedToReceiveAd(View banner) {
                        onFail.run();
                    }
                }).loadAd(320, 50);
                break;
        }
    }
}
