// Stand-in for Google Play's task completion listener; no network.
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
