// Stand-in for the User Messaging Platform's form loader; no network: the form loads when the
// consent information says one is available.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzd;

public class UserMessagingPlatform {

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        ConsentInformation information = zzd.zza(context).zzb();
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
