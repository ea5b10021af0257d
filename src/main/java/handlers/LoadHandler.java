package handlers;

/** The load handler that every load callback shares. */
public final class LoadHandler {
    public static final LoadHandler INSTANCE = new LoadHandler();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private LoadHandler() {
    }
}
