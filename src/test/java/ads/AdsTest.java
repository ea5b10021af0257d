/*
 * Runs MainActivity under Robolectric for each ad network name in NETS. It checks which banner
 * class ends up in layAds, which network's interstitial shows on the third skin tap, and how the
 * consent status changes. Each start call writes the settings into both AppConfig and AdConfig and
 * clears AdLoader's counter and cached interstitials before building a new activity, so these
 * statics must be set before creation. reset runs before each test and puts consent back to not
 * required and the interval back to 3.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.R;
import com.startapp.sdk.ads.banner.Banner;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import settings.AdConfig;
import util.AppConfig;

/** Banners, interstitials on skin taps and ad consent, as MainActivity and SkinAdapter use them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    // Each primary's secondary is the next of the first seven, so every network is a secondary once.
    static final String[] NETS = {"GOOGLE-ADS", "FACEBOOK", "ADMOB", "APPLOVIN-D", "IRON", "APPLOVIN-M",
            "STARTAPP", "APPLOVIN-D-NB", "APPLOVIN-M-NB"};
    /**
     * Expected banner view per network; the -NB names have no entry, so get returns null and
     * assertBanner then expects layAds to be empty.
     */
    static final Map<String, Class<?>> BANNER = Map.of("GOOGLE-ADS", AdView.class, "ADMOB", AdView.class,
            "FACEBOOK", com.facebook.ads.AdView.class, "APPLOVIN-D", AppLovinAdView.class,
            "APPLOVIN-M", MaxAdView.class, "IRON", IronSourceBannerLayout.class, "STARTAPP", Banner.class);
    /**
     * The tests write the status, the form flag and the update error on this object before
     * starting MainActivity, and read the status back afterwards.
     */
    final ConsentInformation consent = UserMessagingPlatform.getConsentInformation(null);

    @Before
    public void reset() {
        consent.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        consent.consentFormAvailable = false;
        consent.updateError = null;
        // Cleared so the consent test can tell that the activity set new request parameters.
        ConsentHelper.requestParameters = null;
        // Put back here because start leaves the interval alone, so a change made in one test
        // would otherwise carry into the next.
        AdConfig.adInterval = 3;
    }

    /** Starts MainActivity with the networks; emptyPrimary blanks the primary's ids (and ADMOB's extras). */
    static MainActivity start(String primary, String secondary, boolean emptyPrimary) {
        // With emptyPrimary, every primary id and every ADMOB extra id becomes empty; the
        // secondary ids are always s.
        String id = emptyPrimary ? "" : "p";
        // Each value is written to both classes because AdConfig copies AppConfig only when it is
        // first used, so changing AppConfig alone would not reach the skin adapters.
        AppConfig.primaryNetwork = AdConfig.adNetwork = primary;
        AppConfig.secondaryNetwork = AdConfig.backupAds = secondary;
        AppConfig.primaryAppId = AppConfig.primaryBannerId = id;
        AppConfig.primaryInterstitialId = AdConfig.interstitialId = id;
        AppConfig.admobHighId = AppConfig.admobMediumId = AppConfig.admobLowId = AdConfig.admobHighId = id;
        AppConfig.admobAllId = AppConfig.admobMediationId = AdConfig.admobAllId = AdConfig.admobMediationId = id;
        AdConfig.admobMediumId = AdConfig.admobLowId = id;
        AppConfig.secondaryAppId = AppConfig.secondaryBannerId = "s";
        AppConfig.secondaryInterstitialId = AdConfig.backupInterstitialId = "s";
        // The tap counter and every cached interstitial are cleared, so each new activity starts
        // with nothing shown and a fresh count toward the third tap.
        AdLoader.count = 0;
        AdLoader.googleInterstitial = null;
        AdLoader.facebookInterstitial = null;
        AdLoader.appLovinAd = null;
        AdLoader.maxInterstitial = null;
        AdLoader.startAppAd = null;
        IronSource.interstitialShown = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Wraps within the first seven names: 0 gives FACEBOOK and 6 gives GOOGLE-ADS, and the -NB
     * primaries at 7 and 8 get FACEBOOK and ADMOB.
     */
    static String secondary(int i) {
        return NETS[(i + 1) % 7];
    }

    static void assertBanner(String msg, MainActivity main, Class<?> expected) {
        ViewGroup ads = main.findViewById(R.id.layAds);
        // null means no banner, so zero children; otherwise exactly one child of exactly that
        // class.
        assertEquals(msg, expected == null ? 0 : 1, ads.getChildCount());
        if (expected != null) assertEquals(msg, expected, ads.getChildAt(0).getClass());
    }

    @Test
    public void eachPrimaryNetworkPutsItsBannerInLayAds() {
        for (int i = 0; i < NETS.length; i++) {
            assertBanner(NETS[i], start(NETS[i], secondary(i), false), BANNER.get(NETS[i]));
        }
    }

    @Test
    public void emptyPrimaryBannerIdFallsBackToSecondaryAfterAdmobExtras() {
        // Only the first seven names have a banner entry; when the primary ids are empty, the
        // secondary's banner must appear instead.
        for (int i = 0; i < 7; i++) {
            assertBanner(NETS[i], start(NETS[i], secondary(i), true), BANNER.get(secondary(i)));
        }
        // Reuses the statics from the last loop pass, where every primary and ADMOB extra id is
        // empty, then sets only the low extra, to show that one non-empty extra is enough for an
        // ADMOB banner.
        AppConfig.primaryNetwork = "ADMOB";
        AppConfig.secondaryNetwork = "APPLOVIN-D";
        AppConfig.admobLowId = "p"; // the primary id and the other extras stay empty
        assertBanner("ADMOB extra 3", Robolectric.buildActivity(MainActivity.class).setup().get(), AdView.class);
    }

    /** Taps the first row of the Recent list (SkinAdapter's cdklik). */
    static void tapSkin(MainActivity main) {
        // Fragment 0 is the Recent tab, and row 0 holds the first catalogue skin.
        RecyclerView list = main.fragments.get(0).getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.cdklik).performClick();
    }

    /** The networks whose interstitial (among those loaded at the snapshot) has been shown. */
    static String shown(Object[] loaded) throws Exception {
        String[] names = {"ADMOB", "FACEBOOK", "APPLOVIN-D", "APPLOVIN-M", "STARTAPP"};
        // IRON's interstitial is tracked by a static flag, not by an object in the snapshot.
        String s = IronSource.interstitialShown ? "IRON " : "";
        for (int i = 0; i < names.length; i++) {
            Object ad = loaded[i];
            // Each snapshot object is read by reflection through a public boolean field named
            // shown.
            if (ad != null && ad.getClass().getField("shown").getBoolean(ad)) s += names[i] + " ";
        }
        return s.trim();
    }

    static String kind(String network) {
        // The -NB names and GOOGLE-ADS report the interstitial of their base network; for example,
        // APPLOVIN-M-NB gives APPLOVIN-M and GOOGLE-ADS gives ADMOB.
        return network.replace("-NB", "").replace("GOOGLE-ADS", "ADMOB");
    }

    @Test
    public void everyThirdSkinTapShowsPrimaryInterstitialElseBackup() throws Exception {
        for (int i = 0; i < NETS.length; i++) {
            for (boolean emptyPrimary : new boolean[]{false, true}) {
                MainActivity main = start(NETS[i], secondary(i), emptyPrimary);
                // The snapshot is taken right after start, so it holds the interstitials the
                // activity loaded, in the same order as the names in shown.
                Object[] loaded = {AdLoader.googleInterstitial, AdLoader.facebookInterstitial,
                        AdLoader.appLovinAd, AdLoader.maxInterstitial, AdLoader.startAppAd};
                tapSkin(main);
                tapSkin(main);
                // With an interval of 3, the first two taps show nothing.
                assertEquals(NETS[i], "", shown(loaded));
                tapSkin(main);
                // For example, when i is 0 and the ids are empty, the primary GOOGLE-ADS is
                // skipped and FACEBOOK is expected.
                assertEquals(NETS[i], kind(emptyPrimary ? secondary(i) : NETS[i]), shown(loaded));
            }
        }
    }

    @Test
    public void admobRequestsConsentForUnderAgeAndShowsRequiredForm() {
        consent.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        consent.consentFormAvailable = true;
        start("ADMOB", "FACEBOOK", false);
        // Starting with ADMOB must mark the consent request as under the age of consent, and
        // REQUIRED plus an available form must lead to the form and then to OBTAINED.
        assertTrue(ConsentHelper.requestParameters.isTagForUnderAgeOfConsent());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus);

        // A form but no consent needed: not shown.
        consent.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        start("ADMOB", "FACEBOOK", false);
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus);

        // The update fails: logged, no form, and the screen still comes up with its banner.
        consent.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        consent.updateError = "offline";
        assertBanner("after consent error", start("ADMOB", "FACEBOOK", false), AdView.class);
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, consent.consentStatus);
        // The failure is logged under the ConsentFailureListener tag, with the update error's text
        // as the message.
        assertEquals("offline", ShadowLog.getLogsForTag("ConsentFailureListener").get(0).msg);
    }
}
