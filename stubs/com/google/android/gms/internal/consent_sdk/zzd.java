// Stand-in for the User Messaging Platform's internal component that hands out the app's consent
// information; no network.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class zzd {
    private static final zzd INSTANCE = new zzd();
    private final ConsentInformation consentInformation = new ConsentInformation();

    public static zzd zza(Context context) {
        return INSTANCE;
    }

    public ConsentInformation zzb() {
        return consentInformation;
    }
}
