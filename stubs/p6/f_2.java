// Stand-in for Google Play's logger: formatted lines to Logcat; no network.
package p6;

import android.util.Log;

import java.util.Locale;

public class f_2 {
    final String tag;

    public f_2(String tag) { this.tag = tag; }

    public void f(String format, Object... args) { Log.i(tag, String.format(Locale.US, format, args)); }

    public void d(String format, Object... args) { Log.e(tag, String.format(Locale.US, format, args)); }
}
