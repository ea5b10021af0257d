/*
 * Click handler that calls completeUpdate on the activity's Play AppUpdateManager, which installs
 * a downloaded flexible update and restarts the app.
 */
package app.skin.download;

import android.view.View;

import com.jaltelor.skins_maizen.MainActivity;

public final class RestartClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
    activity.appUpdateManager.completeUpdate();
    }

    public RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
