package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class StoredValueMapper extends LambdaBase implements Function1Type {

    public final ValueKey key;

    /**
     * The argument must be a ScopeOwner. Returns null when no value is stored under key, otherwise
     * the stored value.
     */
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
