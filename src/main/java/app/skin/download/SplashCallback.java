/*
 * Listener for UpdateChecker results, built from a SplashActivity; its constructor and onResult
 * bodies are both empty.
 */
package app.skin.download;

import update.UpdateChecker;
import update.UpdateResult;

import com.jaltelor.skins_maizen.SplashActivity;

public class SplashCallback implements UpdateChecker.Listener {
    public SplashCallback(final SplashActivity activity) {

    }
    @Override
    public void onResult(UpdateResult result) {
    }
}
