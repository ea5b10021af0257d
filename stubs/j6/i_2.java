// Stand-in for Google Play's update component context module; no store runs here.
package j6;

import android.content.Context;

public class i_2 {
    public final Context a;
    /** The module a builder holds. */
    public i_2 b;

    /** A builder; the number is not used here. */
    public i_2(int unused) { this.a = null; }

    public i_2(Context context) { this.a = context; }
}
