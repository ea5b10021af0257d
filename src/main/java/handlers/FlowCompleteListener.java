package handlers;

import android.util.Log;

import tasks.CompletionListener;
import tasks.Task;

/** Logs how the in-app review flow ended. */
public final class FlowCompleteListener implements CompletionListener {
    public static final FlowCompleteListener INSTANCE = new FlowCompleteListener();

    @Override
    public void onComplete(Task task) {
        Log.d("ReviewFlow", task.isSuccessful() ? "review flow completed" : "review flow ended with an error");
    }
}
