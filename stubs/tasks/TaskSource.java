// Stand-in for Google Play's task completion source; no network.
package tasks;

public class TaskSource<T> {
    public final Task<T> task = new Task<>();
}
