/*
 * Runs a Callable on whatever thread executes this Runnable and completes the completer's future:
 * the returned value goes to set and any thrown Exception to setException.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {

    public final Callable callable;
    public final ListenableFutureImpl.FutureCompleter completer;

    public CallableTask(Callable callable, ListenableFutureImpl.FutureCompleter completer) {
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Callable callable = this.callable;
        ListenableFutureImpl.FutureCompleter completer = this.completer;

        // Only Exception is caught, so an Error thrown by the callable propagates out of run and
        // the future is not completed.
        try {
            Object result = callable.call();
            ((ListenableFutureImpl.CompleterImpl) completer).future.set(result);
        } catch (Exception e) {
            ((ListenableFutureImpl.CompleterImpl) completer).future.setException(e);
        }

    }
}
