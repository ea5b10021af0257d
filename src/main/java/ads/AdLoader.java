/*
 * Preloads full-screen interstitial ads from one of six ad networks, each picked by a name string
 * ("ADMOB" or "GOOGLE-ADS", "FACEBOOK", "APPLOVIN-D", "APPLOVIN-M", "IRON", "STARTAPP"), and shows
 * them on a shared call counter. The public load methods build a chain of Runnable failure
 * handlers that load runs in turn: a failed primary load starts the secondary network's load, and
 * a failed secondary load ends the chain. Loaded ads go into the static fields, which showLoaded
 * reads. On each adInterval-th call, a show method checks the primary network, then the backup,
 * and then starts a fresh load chain.
 */
package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.Arrays;

/**
 * Interstitials: load* preloads the primary network's interstitial, falling back to the secondary
 * network's; showInterstitial* shows one on every adInterval-th call, then loads again.
 */
public class AdLoader {

    /** How many times showInterstitial* has been called. */
    public static int count;

    // The loaded interstitial of each network (ironSource keeps its own); a GMA or AppLovin ad is
    // dropped once shown.
    public static InterstitialAd googleInterstitial;
    /**
     * Assigned as soon as a Facebook load starts, so a non-null value may still be loading or may
     * have failed; showLoaded also asks isAdLoaded, and the field is not cleared after showing.
     */
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Set only in adReceived, so a non-null value always means an ad is ready to render.
     */
    public static AppLovinAd appLovinAd;
    /**
     * Assigned before loadAd runs, like the Facebook field, so readiness comes from isReady rather
     * than from a null check.
     */
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Replaced with a new StartAppAd on every STARTAPP load; showLoaded asks isReady before
     * showing it.
     */
    public static StartAppAd startAppAd;

    /**
     * Runs the same chain as loadAdmob with no extra ids, so the secondary network is tried right
     * after primaryId fails.
     */
    public static void loadGoogleAds(Activity activity, String secondary, String primaryId, String secondaryId) {
        loadAdmob(activity, secondary, primaryId, secondaryId);
    }

    /** Tries primaryId, then the extra ids in order, before the secondary network. */
    public static void loadAdmob(Activity activity, String secondary, String primaryId, String secondaryId, String... extraIds) {
        // Example: with secondary "FACEBOOK", primaryId "p", secondaryId "s" and extra ids "x",
        // "y", a failure on "p" tries "x" with ["y"] left, a failure on that tries "y" with []
        // left, and a failure there loads the Facebook ad with "s".
        load(activity, "ADMOB", primaryId, () -> {
            // The ids are consumed from the front with copyOfRange, so the recursion ends once the
            // array is empty. Only then does the secondary network load, and its failure runs the
            // empty Runnable, which stops the chain.
            if (extraIds.length == 0) load(activity, secondary, secondaryId, () -> { });
            else loadAdmob(activity, secondary, extraIds[0], secondaryId, Arrays.copyOfRange(extraIds, 1, extraIds.length));
        });
    }

    public static void loadIronSource(Activity activity, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, "IRON", secondary, primaryId, secondaryId);
    }

    public static void loadAppLovinDiscovery(Activity activity, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, "APPLOVIN-D", secondary, primaryId, secondaryId);
    }

    public static void loadAppLovinMax(Activity activity, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, "APPLOVIN-M", secondary, primaryId, secondaryId);
    }

    public static void loadFacebook(Activity activity, String secondary, String primaryId, String secondaryId) {
        loadWithBackup(activity, "FACEBOOK", secondary, primaryId, secondaryId);
    }

    /** The StartApp interstitial needs no id: the app id given to StartAppSDK.init names it. */
    public static void loadStartApp(Activity activity, String secondary, String secondaryId) {
        // The null primaryId is safe here because the STARTAPP case of load never reads id.
        loadWithBackup(activity, "STARTAPP", secondary, null, secondaryId);
    }

    public static void showInterstitialGoogleAds(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        // The reload passes backupAds as the secondary network, so the network tried as backup
        // when showing is also the one loaded as fallback.
        show(activity, "ADMOB", adInterval, backupAds, () -> loadGoogleAds(activity, backupAds, interstitialId, backupInterstitialId));
    }

    public static void showInterstitialAdmob(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds, String... extraIds) {
        show(activity, "ADMOB", adInterval, backupAds, () -> loadAdmob(activity, backupAds, interstitialId, backupInterstitialId, extraIds));
    }

    public static void showInterstitialApplovinD(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        show(activity, "APPLOVIN-D", adInterval, backupAds, () -> loadAppLovinDiscovery(activity, backupAds, interstitialId, backupInterstitialId));
    }

    public static void showInterstitialApplovinM(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        show(activity, "APPLOVIN-M", adInterval, backupAds, () -> loadAppLovinMax(activity, backupAds, interstitialId, backupInterstitialId));
    }

    public static void showInterstitialIron(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        show(activity, "IRON", adInterval, backupAds, () -> loadIronSource(activity, backupAds, interstitialId, backupInterstitialId));
    }

    public static void showInterstitialStartApp(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        show(activity, "STARTAPP", adInterval, backupAds, () -> loadStartApp(activity, backupAds, backupInterstitialId));
    }

    public static void showInterstitialFacebook(Activity activity, String interstitialId, String backupInterstitialId, int adInterval, String backupAds) {
        show(activity, "FACEBOOK", adInterval, backupAds, () -> loadFacebook(activity, backupAds, interstitialId, backupInterstitialId));
    }

    private static void loadWithBackup(Activity activity, String network, String secondary, String primaryId, String secondaryId) {
        // The inner empty Runnable makes a secondary failure the end of the chain: every network
        // is tried at most once per load call.
        load(activity, network, primaryId, () -> load(activity, secondary, secondaryId, () -> { }));
    }

    /** On every adInterval-th call: the network's loaded interstitial, else the backup's; then reload. */
    private static void show(Activity activity, String network, int adInterval, String backupAds, Runnable reload) {
        // count is shared by every showInterstitial call whatever the network and is incremented
        // first. With adInterval 3, calls one and two only count, call three shows, and call six
        // shows again. adInterval must not be zero, because the remainder by zero throws
        // ArithmeticException.
        if (++count % adInterval != 0) return;
        // The backup is tried only when the primary has nothing ready. If neither network has an
        // ad, nothing shows, but the reload below still runs.
        if (!showLoaded(activity, network)) showLoaded(activity, backupAds);
        // The reload runs right after the show call returns, so the next ad starts loading while
        // this one is on screen, and the primary's field is replaced by the new load.
        reload.run();
    }

    /** Shows the named network's interstitial if one is loaded; tells whether it did. */
    static boolean showLoaded(Activity activity, String network) {
        // network must not be null, because a switch on a null String throws NullPointerException.
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                if (googleInterstitial == null) return false;
                googleInterstitial.show(activity);
                // Cleared so the same ad object is not shown twice; later calls return false until
                // the reload's onAdLoaded stores a new one.
                googleInterstitial = null;
                return true;
            case "FACEBOOK":
                // The object exists from the moment loading starts, so isAdLoaded separates a
                // ready ad from one that is still loading or has failed.
                if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) return false;
                facebookInterstitial.show();
                return true;
            case "APPLOVIN-D":
                if (appLovinAd == null) return false;
                // A new interstitial view is created on each show and renders the stored ad
                // through the SDK instance of this activity.
                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity).showAndRender(appLovinAd);
                appLovinAd = null;
                return true;
            case "APPLOVIN-M":
                if (maxInterstitial == null || !maxInterstitial.isReady()) return false;
                maxInterstitial.showAd();
                return true;
            case "IRON":
                // ironSource holds the loaded interstitial itself, so readiness is asked of the
                // SDK and no field is involved.
                if (!IronSource.isInterstitialReady()) return false;
                IronSource.showInterstitial();
                return true;
            case "STARTAPP":
                if (startAppAd == null || !startAppAd.isReady()) return false;
                startAppAd.showAd();
                return true;
        }
        // Names that match no case, such as an unknown backupAds value, report false, and show
        // falls through to the reload.
        return false;
    }

    /**
     * Loads the named network's interstitial; runs onFail if the load fails. A name that matches
     * no network loads nothing.
     */
    static void load(Activity activity, String network, String id, Runnable onFail) {
        // Only the failure callbacks run onFail; a successful load runs nothing further, so the
        // chain stops at the first network that delivers an ad. An unknown name runs neither,
        // which also ends the chain.
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                // The ad reaches googleInterstitial only through onAdLoaded, so the field stays as
                // it was until this load succeeds.
                InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        googleInterstitial = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onFail.run();
                    }
                });
                break;
            case "FACEBOOK":
                // Replaces any earlier Facebook object before loading, so showLoaded always sees
                // the most recently started load.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, id);
                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        onFail.run();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                }).build());
                break;
            case "APPLOVIN-D":
                // id is the AppLovin zone id; the received ad is kept until showLoaded renders and
                // clears it.
                AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(id, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        appLovinAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        onFail.run();
                    }
                });
                break;
            case "APPLOVIN-M":
                // The MAX object is created with the ad unit id and replaces the field, and the
                // listener is attached before loadAd so that a load failure reaches onFail.
                maxInterstitial = new MaxInterstitialAd(id, activity);
                maxInterstitial.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        onFail.run();
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                    }
                });
                maxInterstitial.loadAd();
                break;
            case "IRON":
                // ironSource knows the app by the key given to init, so the interstitial's id goes there.
                IronSource.init(activity, id, IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError error) {
                        onFail.run();
                    }

                    @Override
                    public void onInterstitialAdClosed() {
                    }
                });
                IronSource.loadInterstitial();
                break;
            case "STARTAPP":
                // The StartApp ad is built from the activity alone; id is not read in this case.
                startAppAd = new StartAppAd(activity);
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        onFail.run();
                    }
                });
                break;
        }
    }
}
