// Stand-in for the ironSource integration check; no network: there are no adapters to verify.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        // Logs only; the real helper checks each adapter's setup.
        Log.i("IntegrationHelper", "ironSource stand-in: no adapters to verify");
    }
}
