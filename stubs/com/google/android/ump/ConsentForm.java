// Stand-in for the User Messaging Platform's consent form; no network: showing it records the
// user's consent (status OBTAINED) and dismisses it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Always grants consent; the real form records the user's choice.
        information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
