/*
 * Logs a failed review flow task at error level under the ReviewFlow tag, with the exception
 * attached, through one shared instance that holds no state.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed in-app review flow. */
public final class FlowFailureListener implements OnFailureListener {
    public static final FlowFailureListener INSTANCE = new FlowFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.e("ReviewFlow", "review flow failed", e);
    }
}
