/*
 * Robolectric tests of MainActivity: the four tabs and their icon colours as the pager moves and
 * after the activity stops, the exit panel on Back with its close, share and rate buttons, the
 * redirect switch in AppConfig, and the More and Privacy Policy tabs. AppConfig's redirect flag is
 * static and shared, so it is reset to 0 around each test; otherwise a test that enables it would
 * redirect the next activity.
 */
package com.jaltelor.skins_maizen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Scanner;

import app.skins.MoreAdapter;
import util.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The store page for this package, which both the share text and the rate button use.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.jaltelor.skins_maizen";

    /**
     * Marked both Before and After, so a failing test cannot leave the flag at 1.
     */
    @Before
    @After
    public void resetRedirect() {
        AppConfig.redirectEnabled = "0";
    }

    /** Colour each tab's icon is drawn in. */
    static int[] iconColors(TabLayout tl) {
        // Draws each icon into an 8x8 bitmap and takes the pixel at (4, 4) as that icon's colour.
        int[] c = new int[tl.getTabCount()];
        for (int i = 0; i < c.length; i++) {
            Drawable icon = tl.getTabAt(i).getIcon();
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, 8, 8);
            icon.draw(new Canvas(b));
            c[i] = b.getPixel(4, 4);
        }
        return c;
    }

    @Test
    public void tabsFollowThePagerAndRecolour() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ctl.get();
        TabLayout tl = a.findViewById(R.id.tabLayout);
        String[] titles = {"Recent", "Favorite", "More", "Privacy Policy"};
        int[] own = new int[4];
        int[] ids = {R.color.home, R.color.clock, R.color.folder, R.color.menu};
        assertEquals(4, tl.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tl.getTabAt(i).getText().toString());
            own[i] = ContextCompat.getColor(a, ids[i]);
        }
        assertEquals(0, tl.getSelectedTabPosition());
        int[] want = own.clone();
        // Tab 0 is selected at start, so only its icon takes the selected colour and the others
        // keep their own.
        want[0] = a.tabs.selectedColor;
        assertArrayEquals(want, iconColors(tl));

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Runs pending main-looper work before the tabs are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tl.getSelectedTabPosition());
        want = own.clone();
        want[2] = a.tabs.selectedColor;
        assertArrayEquals(want, iconColors(tl));

        // Stopping the activity clears tabs.tabLayout, after which selectTab(3) must leave both
        // the selection at 2 and the colours unchanged.
        ctl.pause().stop();
        assertNull(a.tabs.tabLayout);
        a.tabs.selectTab(3);
        assertEquals(2, tl.getSelectedTabPosition());
        assertArrayEquals(want, iconColors(tl));
    }

    @Test
    public void exitPanelClosesSharesRatesAndRedirectLeaves() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View panel = a.findViewById(R.id.layExit);
        assertEquals(View.GONE, panel.getVisibility());
        // Back shows the exit panel instead of leaving the activity.
        a.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        a.onBackPressed();
        a.findViewById(R.id.btnShare).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The share button hides the panel and starts a plain-text SEND intent.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(a.getString(R.string.shareit) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        a.onBackPressed();
        a.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        assertEquals(View.GONE, panel.getVisibility());
        // Rate opens the store page and keeps the activity running.
        assertFalse(a.isFinishing());

        // With redirect on, a new MainActivity starts a VIEW intent for redirectUrl and finishes
        // itself.
        AppConfig.redirectEnabled = "1";
        MainActivity r = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent go = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals(AppConfig.redirectUrl, go.getDataString());
        assertTrue(r.isFinishing());
    }

    /**
     * A very tall screen lets every More row be laid out, so findViewHolderForAdapterPosition
     * finds each one.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void moreTabListsItemsAndOpensLinksPrivacyTabShowsPolicy() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.fragments.get(2).getView().findViewById(R.id.recyclerView);
        // The expected items are read from the same asset, so the test keeps up with any change to
        // more.json.
        JSONArray items = new JSONArray(new Scanner(a.getAssets().open("more.json")).useDelimiter("\\A").next());
        assertTrue(items.length() > 0);
        assertEquals(items.length(), rv.getAdapter().getItemCount());
        for (int i = 0; i < items.length(); i++) {
            MoreAdapter.MoreViewHolder h = (MoreAdapter.MoreViewHolder) rv.findViewHolderForAdapterPosition(i);
            assertEquals(items.getJSONObject(i).getString("title"), h.title.getText().toString());
            // Clicking a row's image opens its link through a VIEW intent.
            h.image.performClick();
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(items.getJSONObject(i).getString("link"), open.getDataString());
        }

        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        TextView policy = a.fragments.get(3).getView().findViewById(R.id.txtPrivacy);
        assertTrue(policy.isShown());
        assertEquals(a.getString(R.string.privacy_policy), policy.getText().toString());
    }
}
