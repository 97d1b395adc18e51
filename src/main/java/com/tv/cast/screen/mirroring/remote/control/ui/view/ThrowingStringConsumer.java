/*
 * Consumer singleton that never returns normally: each accepted value is cast to String and thrown
 * as a SecurityException message.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.core.util.Consumer;

public final class ThrowingStringConsumer
        implements Consumer {
    public static final ThrowingStringConsumer INSTANCE = new ThrowingStringConsumer();

    @Override
    public final void accept(Object object) {
        throw new SecurityException((String) object);
    }
}
