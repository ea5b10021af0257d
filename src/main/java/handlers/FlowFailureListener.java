package handlers;

import android.util.Log;

import tasks.FailureListener;

/** Logs a failed in-app review flow. */
public final class FlowFailureListener implements FailureListener {
    public static final FlowFailureListener INSTANCE = new FlowFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.e("ReviewFlow", "review flow failed", e);
    }
}
