package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A future completed from outside.
 */
public abstract class ListenableFutureImpl {
    public abstract boolean set(Object value);

    public abstract boolean setException(Throwable throwable);

    /** Completes a future. */
    public interface FutureCompleter {
    }

    /** The completer of one future. */
    public static class CompleterImpl implements FutureCompleter {
        public ListenableFutureImpl future;
    }
}
