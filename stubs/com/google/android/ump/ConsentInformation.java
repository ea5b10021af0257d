// Stand-in for the User Messaging Platform's consent information; no network. It answers "not
// required, no form" unless a test sets consentStatus / consentFormAvailable, or updateError to
// make the update fail.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    /**
     * Starts NOT_REQUIRED; the real status starts UNKNOWN (0), absent here.
     */
    public int consentStatus = ConsentStatus.NOT_REQUIRED;
    public boolean consentFormAvailable;
    public String updateError;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        if (updateError != null) failureListener.onConsentInfoUpdateFailure(new FormError(updateError));
        else successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    public static class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
