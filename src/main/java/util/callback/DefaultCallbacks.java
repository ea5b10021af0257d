package util.callback;

import handlers.LoadHandler;
import loading.Loader;

/** Load callback exposing a shared {@link LoadHandler}. */
public final class DefaultCallbacks implements
        Loader.Callback<Object> {

    /**
     * Shared singleton, so every reference sees the same LoadHandler instance.
     */
    public static final LoadHandler HANDLER = LoadHandler.INSTANCE;
}
