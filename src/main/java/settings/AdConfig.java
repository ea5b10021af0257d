package settings;

import util.AppConfig;

/**
 * The ad values the skin adapters read: AppConfig's, under the names they use. They are copied
 * from AppConfig when this class is first used.
 */
public class AdConfig {
    /**
     * These initialisers copy AppConfig only once, when the class is initialised. Later writes to
     * AppConfig do not reach these fields, which is why AdsTest sets both.
     */
    public static String adNetwork = AppConfig.primaryNetwork;
    public static String interstitialId = AppConfig.primaryInterstitialId;
    public static String backupInterstitialId = AppConfig.secondaryInterstitialId;
    public static String backupAds = AppConfig.secondaryNetwork;
    public static String admobHighId = AppConfig.admobHighId;
    public static String admobMediumId = AppConfig.admobMediumId;
    public static String admobLowId = AppConfig.admobLowId;
    public static String admobAllId = AppConfig.admobAllId;
    public static String admobMediationId = AppConfig.admobMediationId;
    /** Every adInterval-th tap on a skin shows an interstitial. */
    public static int adInterval = 3;
}
