package util;

/** Argument checks. */
public final class Checks {
    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        // No message is attached, so callers see a bare IllegalArgumentException.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
