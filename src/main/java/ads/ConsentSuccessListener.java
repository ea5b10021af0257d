/*
 * Shows the UMP consent form once a consent-info update succeeds. It reads the shared
 * ConsentInformation from ConsentHelper, which must be set before this callback runs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Consent info updated: loads and shows the consent form when one is available and consent is required. */
public class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;

    public ConsentSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation information = ConsentHelper.consentInformation;
        // Both conditions must hold: a form exists and consent is REQUIRED. Any other status shows
        // nothing.
        if (information.isConsentFormAvailable()
                && information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // Load errors are only logged, and the callback for a dismissed form is empty.
            UserMessagingPlatform.loadConsentForm(activity,
                    form -> form.show(activity, formError -> {
                    }),
                    formError -> Log.w("ConsentSuccessListener", formError.getMessage()));
        }
    }
}
