/*
 * Starts SplashActivity and advances the main looper's clock two seconds so that its queued move
 * to MainActivity runs. It then checks that the splash finishes and builds MainActivity from the
 * captured intent. It prints the tab titles, the selected tab and the visibility of four panels.
 * Native graphics mode lets the decor view be drawn into a real bitmap, saved as
 * target/screenshot.png. Last, it asserts there are four tabs, with Privacy Policy fourth.
 */
package com.jaltelor.skins_maizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher -> MainActivity; prints what the main screen shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensMainScreenWithFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks due within the next two seconds of the fake clock, so a splash delay
        // longer than that would leave no started activity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the splash's own intent keeps whatever extras it passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        StringBuilder shown = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.append(" [").append(tabs.getTabAt(i).getText()).append(']');
        }
        shown.append("\nSelected tab: ").append(tabs.getSelectedTabPosition());
        for (int id : new int[]{R.id.tabLayout, R.id.viewPager, R.id.layAds, R.id.layExit}) {
            View panel = main.findViewById(id);
            // getResourceEntryName turns each id into its XML name, such as "tabLayout".
            shown.append('\n').append(main.getResources().getResourceEntryName(id))
                    .append(panel.getVisibility() == View.VISIBLE ? ": visible" : ": hidden");
        }
        View root = main.getWindow().getDecorView();
        // The decor view was measured during setup. A zero width or height would make createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(shown + "\nScreenshot: target/screenshot.png");

        assertEquals(4, tabs.getTabCount());
        assertEquals("Privacy Policy", tabs.getTabAt(3).getText().toString());
    }
}
