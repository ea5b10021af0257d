// Stand-in for Google Play's task helpers; no network.
package u6;

import tasks.Task;

public class f_2 {
    /** A task that has already failed with e. */
    public static <T> Task<T> b(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }
}
