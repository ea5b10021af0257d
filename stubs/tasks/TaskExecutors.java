// Stand-in for Google Play's task executors; no network.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs each command on the main thread. */
    public static final Executor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
