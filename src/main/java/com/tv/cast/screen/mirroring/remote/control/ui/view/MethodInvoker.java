/*
 * Runnable that performs a deferred reflective call of a stored method on the target's instance
 * with a stored argument array, so the call can be queued and run later.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker implements Runnable {
    public final ProxyTarget target;
    public final Method method;
    public final Object[] args;

    public MethodInvoker(ProxyTarget proxyTarget, Method method, Object[] args) {
        this.target = proxyTarget;
        this.method = method;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The argument array is passed as the varargs array, so its length and element types
            // must match the method's parameters.
            this.method.invoke(this.target.instance, this.args);
        } catch (IllegalArgumentException e) {
            // Each of the three reflective failures is logged through AppUtils.logError before run
            // exits by throwing; InvocationTargetException wraps whatever the invoked method
            // threw.
            AppUtils.logError(e);
            throw null;
        } catch (IllegalAccessException e2) {
            AppUtils.logError(e2);
            throw null;
        } catch (InvocationTargetException e3) {
            AppUtils.logError(e3);
            throw null;
        }
    }
}
