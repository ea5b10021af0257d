// Stand-in for the User Messaging Platform: one consent information for the app, and a form loader
// with no network: the form loads when the consent information says one is available.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        ConsentInformation information = getConsentInformation(context);
        if (information.isConsentFormAvailable()) successListener.onConsentFormLoadSuccess(new ConsentForm(information));
        else failureListener.onConsentFormLoadFailure(new FormError("No available form"));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
