package util;

/**
 * App settings that MainActivity reads: the redirect switch and the ad networks with their ids.
 * Placeholder values; not final, so they can be changed before MainActivity starts.
 */
public class AppConfig {

    /**
     * A string flag. MainActivityTest shows that "1" makes MainActivity open redirectUrl and
     * finish.
     */
    public static String redirectEnabled = "0";
    public static String redirectUrl = "https://play.google.com/store/apps/details?id=com.example.newapp";

    /**
     * Compared as names. AdsTest uses ADMOB, GOOGLE-ADS, FACEBOOK, APPLOVIN-D, APPLOVIN-M, IRON,
     * STARTAPP and the -NB variants.
     */
    public static String primaryNetwork = "ADMOB";
    public static String secondaryNetwork = "FACEBOOK";

    public static String primaryAppId = "primary-app-id";
    public static String secondaryAppId = "secondary-app-id";
    public static String primaryBannerId = "primary-banner-id";
    public static String secondaryBannerId = "secondary-banner-id";
    public static String primaryInterstitialId = "primary-interstitial-id";
    public static String secondaryInterstitialId = "secondary-interstitial-id";

    /**
     * AdsTest shows that when the primary ids are empty, a non-empty admobLowId alone still keeps
     * the AdMob banner.
     */
    public static String admobHighId = "admob-high-id";
    public static String admobMediumId = "admob-medium-id";
    public static String admobLowId = "admob-low-id";
    public static String admobAllId = "admob-all-id";
    public static String admobMediationId = "admob-mediation-id";
}
