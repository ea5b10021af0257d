// Stand-in for Google Play's task success listener; no network.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
