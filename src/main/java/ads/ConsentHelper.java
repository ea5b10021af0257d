package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/** The ad consent request that MainActivity makes, kept for the consent callbacks. */
public class ConsentHelper {
    /**
     * Static so the consent listeners can read what MainActivity stored. Null until then.
     */
    public static ConsentRequestParameters requestParameters;
    public static ConsentInformation consentInformation;
}
