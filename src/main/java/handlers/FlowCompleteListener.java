/*
 * Logs under the ReviewFlow tag whether a review flow task succeeded, through one shared instance
 * that holds no state.
 */
package handlers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Logs how the in-app review flow ended. */
public final class FlowCompleteListener implements OnCompleteListener {
    public static final FlowCompleteListener INSTANCE = new FlowCompleteListener();

    @Override
    public void onComplete(Task task) {
        // Completion fires on success and on failure alike, which is why the message depends on
        // isSuccessful.
        Log.d("ReviewFlow", task.isSuccessful() ? "review flow completed" : "review flow ended with an error");
    }
}
