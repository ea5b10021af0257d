package app.skin.download;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.jaltelor.skins_maizen.MainActivity;

import state.StateUpdatedListener;

public final class InstallStateListener implements
        StateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(Object state) {
        // Only install status 11 shows the snackbar, and every other status is ignored. The cast
        // requires an InstallState argument.
        if (((InstallState) state).c() == 11 ) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            activity.showUpdateSnackbar();
        }
    }

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
