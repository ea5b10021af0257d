// Stand-in for Google Play's review info; no store runs here.
package com.google.android.play.core.review;

import android.content.Intent;

public class ReviewInfo {
    private final Intent intent;

    public ReviewInfo(Intent intent) { this.intent = intent; }

    /** The review screen to launch. */
    public Intent a() { return intent; }

    /** True when there is nothing to launch. */
    public boolean c() { return intent == null; }
}
