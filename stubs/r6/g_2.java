// Stand-in for Google Play's review service client; no store runs here. It connects only when the Play Store app is installed.
package r6;

import android.content.Context;
import android.content.pm.PackageManager;

import p6.c_2;
import p6.f_2;
import p6.m_2;

public class g_2 {
    public static final f_2 c = new f_2("ReviewService");
    /** Connection to the Play Store app; null when it is not installed. */
    public final m_2<c_2> a;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
        a = storeInstalled(context) ? new m_2<>() : null;
    }

    static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
