// Stand-in for Google Play's task failure listener; no network.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
