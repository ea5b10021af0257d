/*
 * Exercises MainActivity's in-app update and review handling under Robolectric. start() runs the
 * activity through setup and drains the main looper, so the results of what onCreate posted can be
 * checked first. The remaining tests overwrite the activity's public appUpdateManager or
 * reviewManager field with a Play fake. They then hand the fake's task to an UpdateTaskListener,
 * just as onCreate does, and drain the looper again. Assertions read toasts, log tags and views
 * found by their text.
 */
package com.jaltelor.skins_maizen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.skin.download.UpdateTaskListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * In-app update and review of MainActivity. No Play Store is installed here, so the requests that
 * onCreate makes fail; Play's own fakes then stand in for the store, joined as onCreate joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * setup() runs create, start and resume. The idle() call then runs the callbacks those steps
     * queued on the main thread.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs every task that is due now on the paused main looper. Without it, task callbacks and
     * posted UI work would not run before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a fake store in place of the activity's update manager and checks for an update. */
    private static FakeAppUpdateManager checkForUpdate(MainActivity main, Integer availableVersion) {
        // The fake reports no update unless a version is given, so passing null gives the
        // no-update path.
        FakeAppUpdateManager store = new FakeAppUpdateManager(main);
        if (availableVersion != null) store.setUpdateAvailable(availableVersion);
        main.appUpdateManager = store;
        // Registered before the info request, so the install state changes driven later through
        // the fake reach the activity's listener.
        store.registerListener(main.installListener);
        // The success listener runs on the main-thread executor, so it fires only in the idle()
        // that follows.
        store.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateTaskListener(main, 2));
        idle();
        return store;
    }

    /**
     * findViewsWithText matches case-insensitively on text that contains the search string. The
     * helper returns the first match, or null when nothing matches.
     */
    private static View withText(MainActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void withoutPlayStoreTheReviewFailsAndNoUpdateIsOffered() {
        MainActivity main = start();
        assertTrue(ShadowToast.showedToast("In-App Request Failed"));
        assertFalse(ShadowToast.showedToast("No Update Available"));
        // Nothing was started, so neither the store nor an update flow was launched.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").isEmpty());
    }

    @Test
    public void noUpdateShowsToast() {
        MainActivity main = start();
        checkForUpdate(main, null);
        assertTrue(ShadowToast.showedToast("No Update Available"));
        assertNull(withText(main, "An update has just been downloaded."));
    }

    @Test
    public void updateDownloadsAndRestartInstallsIt() {
        MainActivity main = start();
        FakeAppUpdateManager store = checkForUpdate(main, 7);
        assertFalse(ShadowToast.showedToast("No Update Available"));
        // With version 7 available, the listener opened the fake's update confirmation dialog.
        assertTrue(store.isConfirmationDialogVisible());
        assertNull(withText(main, "An update has just been downloaded."));
        // Drives the fake through accept, download start and download complete, in the order a
        // real update follows. Each step reports a new install state to the registered listener.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        idle();
        // The InstallStateListener sees the download and shows the snackbar.
        assertFalse(ShadowLog.getLogsForTag("InstallDownloded").isEmpty());
        assertNotNull(withText(main, "An update has just been downloaded."));
        // Clicking the snackbar's action makes the fake show its install splash.
        withText(main, "RESTART").performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void reviewFlowRunsToItsEnd() {
        MainActivity main = start();
        main.reviewManager = new FakeReviewManager(main);
        // This has no executor argument, so the listener runs on the main thread and needs the
        // idle() below.
        main.reviewManager.requestReviewFlow().addOnCompleteListener(new UpdateTaskListener(main, 0));
        idle();
        assertEquals("review flow completed", ShadowLog.getLogsForTag("ReviewFlow").get(0).msg);
        // Exactly one ReviewFlow entry shows that the completion branch ran once.
        assertEquals(1, ShadowLog.getLogsForTag("ReviewFlow").size());
    }
}
