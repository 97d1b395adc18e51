/*
 * A factory contract that produces a TypedValue subtype T from a FactoryInput.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface TypedFactory<T extends TypedValue> {
    T create(FactoryInput factoryInput);
}
