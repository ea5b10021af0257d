// Stand-in for Google Play's install state listener; no store runs here.
package state;

public interface StateUpdatedListener {
    void onStateUpdate(Object state);
}
