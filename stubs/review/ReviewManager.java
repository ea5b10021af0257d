// Stand-in for Google Play's review manager; no store runs here.
package review;

import android.os.Handler;
import android.os.Looper;

public class ReviewManager {
    public final r6.g_2 a;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(r6.g_2 service) { this.a = service; }
}
