package loading;

/** Loads data and reports to a {@link Callback}. */
public final class Loader {
    /** Receives the results of a load. */
    public interface Callback<T> {
    }
}
