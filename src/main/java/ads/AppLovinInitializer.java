/*
 * Starts the ad SDKs: AppLovin first, as Discovery or MAX, then the network named as secondary,
 * with the secondary's app id. Each public method calls start twice in that order. start's switch
 * does the SDK-specific setup, and a name that matches no case starts nothing.
 */
package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Starts AppLovin as the primary network (Discovery or MAX), then the secondary network the way
 * MainActivity starts it for its other primaries.
 */
public class AppLovinInitializer {

    public static void initDiscovery(Activity activity, String secondary, String secondaryAppId) {
        start(activity, "APPLOVIN-D", secondaryAppId);
        // If secondary names an AppLovin variant, start runs an AppLovin setup a second time with
        // these same calls.
        start(activity, secondary, secondaryAppId);
    }

    public static void initMax(Activity activity, String secondary, String secondaryAppId) {
        start(activity, "APPLOVIN-M", secondaryAppId);
        start(activity, secondary, secondaryAppId);
    }

    /** Starts the named network's SDK; AppLovin takes no app id here. Unknown names start nothing. */
    private static void start(Activity activity, String network, String appId) {
        switch (network) {
            case "IRON":
                // appId is used as the ironSource app key, and the four ad units are registered in
                // one init. validateIntegration then runs the SDK's integration check for this
                // activity.
                IronSource.init(activity, appId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(activity);
                break;
            case "ADMOB":
            case "GOOGLE-ADS":
                // The completion callback is empty, so nothing here waits for initialization to
                // finish.
                MobileAds.initialize(activity, initializationStatus -> {
                });
                break;
            case "STARTAPP":
                // The app id given here is what later StartApp loads use, because their load calls
                // pass no id. disableSplash turns off StartApp's own splash ad.
                StartAppSDK.init(activity, appId, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), true);
                break;
            case "APPLOVIN-D":
                AppLovinSdk.initializeSdk(activity);
                break;
            case "APPLOVIN-M":
                AdSettings.setDataProcessingOptions(new String[]{});
                // The mediation provider is set before initializeSdk, so the SDK starts in MAX
                // mode; the init callback is empty.
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.getInstance(activity).initializeSdk(configuration -> {
                });
                AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(activity);
                appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                break;
            case "FACEBOOK":
                // The check keeps a second start from initializing Audience Network again; the
                // init result goes to FacebookInitListener.
                if (!AudienceNetworkAds.isInitialized(activity)) {
                    AudienceNetworkAds.buildInitSettings(activity)
                            .withInitListener(new FacebookInitListener()).initialize();
                }
                break;
        }
    }
}
