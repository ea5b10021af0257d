package ads;

import com.google.android.ump.ConsentInformation;

/** The ad consent request that MainActivity makes, kept for the consent callbacks. */
public class ConsentHelper {
    public static v6.d_2 requestParameters;
    public static ConsentInformation consentInformation;
}
