/*
 * Sets up the app's main screen. On creation it chooses storage folders, may open a configured
 * redirect link, starts in-app update and review checks, applies ad consent, initializes a primary
 * and a secondary ad network chosen by AppConfig string keys, loads ads, and builds a four-tab
 * pager. Three switches on AppConfig.primaryNetwork run in a fixed order: consent, then SDK
 * initialization, then ad loading. The static fields appFolder, minecraftDir and exitLayout are
 * shared with other classes. An exit panel replaces the default back action, and its buttons hide
 * it, rate, share or quit.
 */
package com.jaltelor.skins_maizen;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import ads.AdLoader;
import ads.AppLovinInitializer;
import ads.BannerLoader;
import ads.ConsentFailureListener;
import ads.ConsentHelper;
import ads.ConsentSuccessListener;
import ads.FacebookInitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import screens.FavoriteFragment;
import screens.MoreFragment;
import screens.PrivacyPolicyFragment;
import screens.RecentFragment;

import app.skin.download.InstallStateListener;
import app.skin.download.RestartClickListener;
import app.skin.download.UpdateTaskListener;

import util.AppConfig;
import util.TabConfigurator;

public class MainActivity extends AppCompatActivity {

    /**
     * Built near the end of onCreate. Its tabLayout is reattached in onStart and cleared in
     * onStop, so it holds the view only while the activity is started.
     */
    public TabConfigurator tabs;
    /**
     * Set in onCreate to a folder named after the app_name string. It sits under public Documents
     * on API 30 and above, or under the external storage root below that. It is static, so other
     * classes read it without holding this activity.
     */
    public static File appFolder;
    /**
     * The game data folder. It uses the same API 30 split as appFolder and is created if missing.
     */
    public static File minecraftDir;
    /**
     * Created in onCreate and kept so that onDestroy unregisters installListener from the same
     * manager instance.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Built with the field, before onCreate runs. It receives install state updates only between
     * registration in onCreate and removal in onDestroy.
     */
    public InstallStateListener installListener = new InstallStateListener(MainActivity.this);
    public ReviewManager reviewManager;
    /**
     * The exit panel, shown by the back button and hidden by each panel action. Because it is
     * static, it refers to the view of whichever activity ran onCreate last.
     */
    public static RelativeLayout exitLayout;


    /**
     * Pager pages in tab order. The list is filled once in onCreate, and the adapter reads it by
     * position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Index-aligned with fragments and tabColors: entry i titles page i. All three arrays and the
     * list must keep the same length and order, or addTab would pair a page with the wrong title.
     */
    public String[] tabTitles = new String[]{"Recent", "Favorite", "More", "Privacy Policy"};
    /**
     * Holds color resource ids, not resolved color values.
     */
    public int[] tabColors = new int[]{R.color.home, R.color.clock, R.color.folder, R.color.menu};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Minecraft PE folder path
        // On API 30 and above the folders sit under the public Documents directory; below that
        // they sit directly under the external storage root.
        if (Build.VERSION.SDK_INT >= 30) {

            minecraftDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/games/com.mojang/minecraftpe/");

        } else {
            minecraftDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
        }

        // mkdirs also creates missing parent folders. Its boolean result is ignored, so a failed
        // create leaves the File pointing at a folder that does not exist.
        if (!minecraftDir.exists()) minecraftDir.mkdirs();
        if (Build.VERSION.SDK_INT >= 30) {

            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));

        } else {
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Same create-if-missing step as for the game folder, with the result likewise ignored.
        if (!appFolder.exists()) appFolder.mkdirs();

        // Redirect to another link when enabled
        if (AppConfig.redirectEnabled.equals("1")) {

            String link = AppConfig.redirectUrl;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(intent);
            finish();

        }
        // In-app update
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Registered here and removed in onDestroy, so install updates reach this activity only
        // during its lifetime.
        appUpdateManager.registerListener(installListener);


        // Asynchronous. The success listener runs later on the main thread, and a failed lookup
        // has no listener attached here.
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The same listener class is used for the update and review callbacks, each time with a
        // different integer argument: 2 here, and 0 and 1 for the review task below.
        UpdateTaskListener updateInfoListener = new UpdateTaskListener(this, 2);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.addOnSuccessListener(mainExecutor, updateInfoListener);

        // In-app review request
        reviewManager = ReviewManagerFactory.create(this);
        Task request = reviewManager.requestReviewFlow();
        // Without an executor argument, the complete listener runs on the main thread. The failure
        // listener gets the main executor explicitly.
        request.addOnCompleteListener(new UpdateTaskListener(this, 0));
        request.addOnFailureListener(mainExecutor, new UpdateTaskListener(this, 1));

        // Ad consent
        switch (AppConfig.primaryNetwork) {
            case "ADMOB":

                // Tag for under age of consent
                ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
                // Marks the user as under the age of consent for the consent request.
                paramsBuilder.setTagForUnderAgeOfConsent(true);
                ConsentHelper.requestParameters = paramsBuilder.build();

                (ConsentHelper.consentInformation = UserMessagingPlatform.getConsentInformation(this)).requestConsentInfoUpdate(
                        this,
                        ConsentHelper.requestParameters,
                        new ConsentSuccessListener(this),
                        new ConsentFailureListener());
                break;
            case "STARTAPP":

                //set users consent to true
                StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                break;
            case "IRON":
                IronSource.setConsent(true);
                IronSource.setMetaData("do_not_sell", "false");
                // IronSource metadata values are strings, so the boolean is converted with
                // String.valueOf.
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                break;
        }
        // The second switch initializes the primary SDK, then a secondary one picked by
        // AppConfig.secondaryNetwork. A primary key with no case initializes nothing, and a
        // secondary key with no case is skipped. For example, primary "IRON" with secondary
        // "STARTAPP" inits IronSource with primaryAppId, then StartApp with secondaryAppId.
        switch (AppConfig.primaryNetwork) {
            case "GOOGLE-ADS":
                String adsSecondary = AppConfig.secondaryNetwork;
                String adsIdSecondary = AppConfig.secondaryAppId;

                // The completion callback is empty, so the ad loading below does not wait for
                // initialization to finish.
                MobileAds.initialize(this, initializationStatus -> {
                });

                switch (adsSecondary) {

                    case "IRON":
                        // Initializes IronSource with the secondary id for four ad units:
                        // offerwall, interstitial, rewarded video and banner.
                        IronSource.init(this, adsIdSecondary, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        // Checks the IronSource integration and reports the result through the
                        // SDK's own logging.
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "STARTAPP":
                        //Set Start App Id for smart multinetwork initialization
                        StartAppSDK.init(this, adsIdSecondary, true);
                        StartAppAd.disableSplash();
                        //set users consent to true
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        // Passes an empty data processing options array to Audience Network before
                        // AppLovin MAX starts.
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
                        // Inverts whatever mute setting the SDK currently holds. A session that
                        // starts unmuted ends up muted after this line.
                        appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        // The guard makes Audience Network initialize once per process, even if
                        // this activity is created again.
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds.buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener()).initialize();
                        }
                        break;
                }
                break;
            case "IRON":
                String ironSecondary = AppConfig.secondaryNetwork;
                String ironPrimary = AppConfig.primaryAppId;
                String ironIdSecondary = AppConfig.secondaryAppId;
                // Unlike the MobileAds.initialize calls, the IronSource primary is given an app
                // id, primaryAppId.
                IronSource.init(this, ironPrimary, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(this);
                switch (ironSecondary) {
                    // The ADMOB and GOOGLE-ADS keys share one case and lead to the same MobileAds
                    // initialization.
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, initializationStatus -> {
                        });
                        break;
                    case "STARTAPP":
                        //Set Start App Id for smart multinetwork initialization
                        StartAppSDK.init(this, ironIdSecondary, true);
                        StartAppAd.disableSplash();
                        //set users consent to true
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
                        appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds.buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener()).initialize();
                        }
                        break;
                }
                break;
            case "ADMOB":
                String admobSecondary = AppConfig.secondaryNetwork;
                String admobIdSecondary = AppConfig.secondaryAppId;

                MobileAds.initialize(this, initializationStatus -> {
                });

                switch (admobSecondary) {

                    case "IRON":
                        IronSource.init(this, admobIdSecondary, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "STARTAPP":
                        //Set Start App Id for smart multinetwork initialization
                        StartAppSDK.init(this, admobIdSecondary, true);
                        StartAppAd.disableSplash();
                        //set users consent to true
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
                        appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds.buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener()).initialize();
                        }
                        break;
                }
                break;
            // The AppLovin primaries hand both the primary and the secondary step to
            // AppLovinInitializer. Each -NB key initializes the same way as its plain counterpart
            // and differs only in ad loading below.
            case "APPLOVIN-D":
                AppLovinInitializer.initDiscovery(this, AppConfig.secondaryNetwork, AppConfig.secondaryAppId);
                break;
            case "APPLOVIN-M":
                AppLovinInitializer.initMax(this, AppConfig.secondaryNetwork, AppConfig.secondaryAppId);
                break;
            case "APPLOVIN-D-NB":
                AppLovinInitializer.initDiscovery(this, AppConfig.secondaryNetwork, AppConfig.secondaryAppId);
                break;
            case "APPLOVIN-M-NB":
                AppLovinInitializer.initMax(this, AppConfig.secondaryNetwork, AppConfig.secondaryAppId);
                break;
            case "FACEBOOK":
                String facebookSecondary = AppConfig.secondaryNetwork;
                String facebookIdSecondary = AppConfig.secondaryAppId;
                // The Facebook primary uses the same once-per-process guard before its secondary
                // switch.
                if (!AudienceNetworkAds.isInitialized(this)) {
                    AudienceNetworkAds.buildInitSettings(this)
                            .withInitListener(new FacebookInitListener()).initialize();
                }
                switch (facebookSecondary) {

                    case "IRON":

                        IronSource.init(this, facebookIdSecondary, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, initializationStatus -> {
                        });
                        break;
                    case "STARTAPP":
                        //Set Start App Id for smart multinetwork initialization
                        StartAppSDK.init(this, facebookIdSecondary, true);
                        StartAppAd.disableSplash();
                        //set users consent to true
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
                        appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                        break;
                }
                break;
            case "STARTAPP":
                String startAppSecondary = AppConfig.secondaryNetwork;
                String startAppPrimary = AppConfig.primaryAppId;
                String startAppIdSecondary = AppConfig.secondaryAppId;

                //Set Start App Id for smart multinetwork initialization
                StartAppSDK.init(this, startAppPrimary, true);
                StartAppAd.disableSplash();
                //set users consent to true
                StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                switch (startAppSecondary) {

                    case "IRON":

                        IronSource.init(this, startAppIdSecondary, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, initializationStatus -> {
                        });
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(configuration -> {
                        });
                        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
                        appLovinSdk.getSettings().setMuted(!appLovinSdk.getSettings().isMuted());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds.buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener()).initialize();
                        }
                        break;
                }
                break;
        }

        // Container that the banner loaders fill.
        RelativeLayout relativeLayout = findViewById(R.id.layAds);

        exitLayout = findViewById(R.id.layExit);
        // Hidden at start; onBackPressed makes it visible.
        exitLayout.setVisibility(View.GONE);

        // The third switch loads a banner into layAds and an interstitial for the primary network.
        // It passes the secondary network key and both primary and secondary unit ids to the
        // loaders.
        switch (AppConfig.primaryNetwork) {
            case "GOOGLE-ADS":
                BannerLoader.loadGoogleAds(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId);
                AdLoader.loadGoogleAds(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "IRON":
                BannerLoader.loadIronSource(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId);
                AdLoader.loadIronSource(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "ADMOB":
                // The ADMOB primary also passes five extra AppConfig ids to both loaders.
                BannerLoader.loadAdmob(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId,
                        AppConfig.admobHighId, AppConfig.admobMediumId, AppConfig.admobLowId, AppConfig.admobAllId, AppConfig.admobMediationId);
                AdLoader.loadAdmob(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId,
                        AppConfig.admobHighId, AppConfig.admobMediumId, AppConfig.admobLowId, AppConfig.admobAllId, AppConfig.admobMediationId);
                break;
            case "APPLOVIN-D":
                BannerLoader.loadAppLovinDiscovery(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId);
                AdLoader.loadAppLovinDiscovery(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-M":
                BannerLoader.loadAppLovinMax(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId);
                AdLoader.loadAppLovinMax(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            // The -NB variants load an interstitial only, so layAds receives no banner.
            case "APPLOVIN-D-NB":
                AdLoader.loadAppLovinDiscovery(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-M-NB":
                AdLoader.loadAppLovinMax(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "FACEBOOK":
                BannerLoader.loadFacebook(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.primaryBannerId, AppConfig.secondaryBannerId);
                AdLoader.loadFacebook(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.primaryInterstitialId, AppConfig.secondaryInterstitialId);
                break;
            case "STARTAPP":
                // StartApp loading receives only the secondary ids, with no primary unit id.
                BannerLoader.loadStartApp(MainActivity.this, relativeLayout, AppConfig.secondaryNetwork, AppConfig.secondaryBannerId);
                AdLoader.loadStartApp(MainActivity.this, AppConfig.secondaryNetwork, AppConfig.secondaryInterstitialId);
                break;
        }


        // The order of these additions fixes the tab positions, 0 through 3, and must match
        // tabTitles and tabColors.
        fragments.add(new RecentFragment());
        fragments.add(new FavoriteFragment());
        fragments.add(new MoreFragment());
        fragments.add(new PrivacyPolicyFragment());


        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter returns the prebuilt instances rather than creating new ones. getCount is 4
        // after the adds above.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Ties tab selection to page swipes. Each addTab call below then passes the title, icon
        // and color for one index.
        tabLayout.setupWithViewPager(viewPager);

        tabs = new TabConfigurator(tabLayout);

        tabs.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabColors[0]);
        tabs.addTab(tabTitles[1], R.drawable.ic_baseline_favorite_24, tabColors[1]);
        tabs.addTab(tabTitles[2], R.drawable.ic_baseline_apps_24, tabColors[2]);
        tabs.addTab(tabTitles[3], R.drawable.ic_baseline_privacy_tip_24, tabColors[3]);

        // Set before the first selectTab call.
        tabs.selectedColor = Color.BLACK;
        tabs.selectTab(0);

        // Registered last, after every tab is added, so page changes reach a fully configured
        // TabConfigurator.
        viewPager.addOnPageChangeListener(tabs);


    }


    @Override
    public void onBackPressed() {
        exitLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the exit panel and does nothing else.
     */
    public void closedialog(android.view.View view) {

        exitLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the store listing with ACTION_VIEW, then hides the panel.
     */
    public void ratedialog(android.view.View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jaltelor.skins_maizen")));
        exitLayout.setVisibility(View.GONE);

    }

    /**
     * Hides the panel first, then sends the shareit string followed by the store link as plain
     * text. No chooser is built; the intent is started directly.
     */
    public void shareialog(android.view.View view) {
        exitLayout.setVisibility(View.GONE);

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(com.jaltelor.skins_maizen.R.string.shareit) + " https://play.google.com/store/apps/details?id=com.jaltelor.skins_maizen");
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);

    }

    /**
     * finishAffinity closes this task's activities, and System.exit(0) then ends the process. The
     * static fields and SDK state start fresh on the next launch.
     */
    public void exitdialog(android.view.View view) {
        finishAffinity();
        System.exit(0);

    }


    /**
     * The snackbar has no timeout and stays until dismissed or until RESTART is pressed. It
     * attaches to the drawer_layout view, and RestartClickListener receives this activity.
     */
    public final void showUpdateSnackbar() {
        View rootView = findViewById(R.id.drawer_layout);

        Snackbar snackbar =
                Snackbar.make(rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new RestartClickListener(MainActivity.this));
        // Resolves the colorPrimary resource to a color value for the action text.
        snackbar.setActionTextColor(this.getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update component outlives this activity, so its listener is removed with it.
        appUpdateManager.unregisterListener(installListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reattaches the tab view that onStop cleared. On first start, tabs is already non-null
        // because onCreate built it.
        tabs.tabLayout = findViewById(R.id.tabLayout);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Drops the view reference while the activity is stopped; onStart restores it.
        tabs.tabLayout = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17326 is handled; other codes reach just the super call. RESULT_OK,
        // RESULT_CANCELED and RESULT_IN_APP_UPDATE_FAILED each show a toast and log, and any other
        // non-OK code does nothing. The code is appended straight onto the label, so RESULT_OK,
        // whose value is -1, shows as "RESULT_OK-1".
        if (requestCode == 17326) {
            if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_CANCELED  :", "" + resultCode);
                } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {

                    Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                }

            } else {
                Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                Log.d("RESULT_OK  :", "" + resultCode);
            }


        }
    }
}
