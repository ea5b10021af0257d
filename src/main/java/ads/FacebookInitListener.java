package ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/** Audience Network init listener: logs the result. */
public class FacebookInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Only logs the message; a failed init is not retried.
        Log.d("FacebookInitListener", result.getMessage());
    }
}
