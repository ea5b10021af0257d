/*
 * Logs a failed consent-info update as a warning with the form error's message; nothing else is
 * done.
 */
package ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Consent info update failed: logs the error. */
public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("ConsentFailureListener", error.getMessage());
    }
}
