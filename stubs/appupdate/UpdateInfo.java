// Stand-in for Google Play's in-app update info; no store runs here.
package appupdate;

import android.content.Intent;
import android.net.Uri;

public class UpdateInfo {
    public final String packageName;
    public final int availableVersionCode;
    /** 1 = no update, 2 = update available. */
    public final int updateAvailability;
    /** 0 = unknown, 11 = downloaded, 4 = installed. */
    public final int installStatus;

    public UpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** The store listing to update from, or null when no update is available. */
    public Intent getIntentFor(UpdateOptions options) {
        return updateAvailability == 2 ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)) : null;
    }
}
