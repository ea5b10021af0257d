package update;

/** Checks for an app update. */
public final class UpdateChecker {
    /** Told the result of a check. */
    public interface Listener {
        /**
         * Single abstract method, so a lambda can serve as a Listener.
         */
        void onResult(UpdateResult result);
    }
}
