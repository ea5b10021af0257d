package com.jaltelor.skins_maizen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** In-app update and review flows of MainActivity.onCreate through the Google Play stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Before
    public void reset() {
        j6.d_2.a = null;
        j6.b_2.setUpdateAvailable(0);
    }

    private MainActivity start(boolean playStore) {
        if (playStore) {
            PackageInfo store = new PackageInfo();
            store.packageName = "com.android.vending";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View withText(MainActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void noUpdateShowsToast() {
        MainActivity main = start(false);
        assertTrue(ShadowToast.showedToast("No Update Available"));
        assertNull(withText(main, "An update has just been downloaded."));
    }

    @Test
    public void updateDownloadsAndRestartInstallsIt() {
        j6.b_2.setUpdateAvailable(7);
        MainActivity main = start(false);
        assertFalse(ShadowToast.showedToast("No Update Available"));
        // The InstallStateListener sees the download (status 11) and shows the snackbar.
        assertFalse(ShadowLog.getLogsForTag("InstallDownloded").isEmpty());
        assertNotNull(withText(main, "An update has just been downloaded."));
        withText(main, "RESTART").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        appupdate.UpdateInfo info = main.appUpdateManager.getUpdateInfo().getResult();
        assertEquals(1, info.updateAvailability);
        assertEquals(4, info.installStatus);
    }

    @Test
    public void reviewWithoutPlayStoreFails() {
        MainActivity main = start(false);
        assertTrue(ShadowToast.showedToast("In-App Request Failed"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").isEmpty());
    }

    @Test
    public void reviewFlowRunsToItsEnd() {
        MainActivity main = start(true);
        assertFalse(ShadowToast.showedToast("In-App Request Failed"));
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), dialog.getComponent().getClassName());
        // The flow's listeners were added before it ends; they run only when the dialog answers.
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").isEmpty());
        PlayCoreDialogWrapperActivity wrapper =
                Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, dialog).create().get();
        assertTrue(wrapper.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("review flow completed", ShadowLog.getLogsForTag("ReviewFlow").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("ReviewFlow").size());
    }
}
