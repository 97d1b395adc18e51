/*
 * Shared stateless no-op CompletionHandler and CompletionImpl instances; neither class declares
 * any members of its own.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class EmptyHandler<R> implements CompletionHandler<R> {
    public static final EmptyHandler<?> INSTANCE = new EmptyHandler<>();
    public static final CompletionImpl<?> IMPL_INSTANCE = new EmptyHandlerImpl<>();

    public static class EmptyHandlerImpl<R> implements CompletionImpl<R>{}
}
