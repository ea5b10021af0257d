package util;

import android.os.Build;

/** The device's platform level. */
public final class Platform {
    /**
     * Read once when the class initialises. The platform level does not change while the app runs.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
