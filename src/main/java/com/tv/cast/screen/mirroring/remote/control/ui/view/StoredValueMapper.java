/*
 * One-argument function that casts its input to ScopeOwner, looks up the stored key and returns
 * the found value's getValue(), or null when the lookup finds nothing.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StoredValueMapper extends Lambda implements Function1 {

    public final ValueKey key;

    @Override
    public Object invoke(Object obj) {
        ResultValue storedValue = ((ScopeOwner) obj).lookup(key);
        if (storedValue == null) {
            return null;
        }
        return storedValue.getValue();
    }

    public StoredValueMapper(ValueKey valueKey) {
        super(1);
        this.key = valueKey;
    }
}
