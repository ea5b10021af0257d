// Stand-in for Google Play's in-app update manager; no store runs here, so no update is offered unless a test calls setUpdateAvailable.
package j6;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import appupdate.UpdateInfo;
import com.google.android.play.core.install.InstallState;
import state.StateUpdatedListener;
import tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** Version code the stand-in store offers; 0 = none. */
    static int offeredVersionCode;

    /** Test hook: the store offers this version code (0 = no update). */
    public static void setUpdateAvailable(int versionCode) { offeredVersionCode = versionCode; }

    final Context context;
    final List<StateUpdatedListener> listeners = new ArrayList<>();
    int installStatus;

    public b_2(Context context) { this.context = context; }

    public void c(StateUpdatedListener listener) { listeners.add(listener); }

    public void unregisterListener(StateUpdatedListener listener) { listeners.remove(listener); }

    public Task<UpdateInfo> getUpdateInfo() {
        Task<UpdateInfo> task = new Task<>();
        task.setResult(new UpdateInfo(context.getPackageName(), offeredVersionCode, offeredVersionCode != 0 ? 2 : 1, installStatus));
        return task;
    }

    /** Downloads the offered update at once: install status becomes 11 (downloaded). */
    public void startUpdateFlow(UpdateInfo info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        setInstallStatus(11);
    }

    /** Installs the downloaded update: status 4 (installed), nothing more offered. */
    public void completeUpdate() {
        offeredVersionCode = 0;
        setInstallStatus(4);
    }

    void setInstallStatus(int status) {
        installStatus = status;
        for (StateUpdatedListener listener : listeners) listener.onStateUpdate(new InstallState(status));
    }
}
