/*
 * Play install-state listener that asks the held MainActivity to show its update snackbar once an
 * in-app update has been downloaded.
 */
package app.skin.download;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.jaltelor.skins_maizen.MainActivity;

public final class InstallStateListener implements
        InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only the DOWNLOADED install status shows the snackbar, and every other status is
        // ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Logged under a fixed tag just before the snackbar is requested.
            Log.d("InstallDownloded", "InstallStatus sucsses");
            activity.showUpdateSnackbar();
        }
    }

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
