/*
 * Wraps an array of EncodableValue elements as one encodable value. encodeTo first lets the base
 * class handle this value, then passes the encoder to each element in order. writeTo emits type
 * tag 10 with the element count, followed by each element's encoded form. Copying, equality and
 * hashing all work element by element.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;
import java.util.Arrays;

public class ObjectArrayValue extends EncodableValue {
    public EncodableValue[] elements;

    public ObjectArrayValue(int length) {
        // The slots start null; encodeTo and writeTo call each element, so every slot must be
        // filled first, while deepCopy keeps nulls as they are.
        elements = new EncodableValue[length];
    }

    public ObjectArrayValue(EncodableValue... values) {
        // The varargs array is kept as given, without a copy, so later changes to that array show
        // up here.
        elements = values;
    }

    @Override
    public void encodeTo(ValueEncoder encoder) {
        super.encodeTo(encoder);
        EncodableValue[] values = elements;
        int count = values.length;
        for (int i = 0; i < count; i++) {
            // Elements are visited in array order, the same order writeTo writes them.
            values[i].encodeTo(encoder);
        }
    }

    @Override
    public void writeTo(ValueEncoder encoder) throws IOException {
        encoder.writeTypeAndLength(10, elements.length);
        EncodableValue[] values = elements;
        int count = values.length;
        for (int i = 0; i < count; i++) {
            encoder.writeEncoded(encoder.encode(values[i]));
        }
    }

    @Override
    public ObjectArrayValue deepCopy() {
        EncodableValue[] newArray = new EncodableValue[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // Each non-null element is copied through its own deepCopy, so the copy shares no
            // element objects with this one.
            newArray[i] = elements[i] != null ? elements[i].deepCopy() : null;
        }
        return new ObjectArrayValue(newArray);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return deepCopy();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Another ObjectArrayValue is compared element by element with equals; any other object is
        // first converted with EncodableValue.of and matches only if that yields an
        // ObjectArrayValue with equal elements.
        if (obj.getClass().equals(ObjectArrayValue.class)) {
            return Arrays.equals(((ObjectArrayValue) obj).elements, elements);
        }
        EncodableValue converted = EncodableValue.of(obj);
        if (converted.getClass().equals(ObjectArrayValue.class)) {
            return Arrays.equals(((ObjectArrayValue) converted).elements, elements);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal element arrays give equal hashes, shifted by the constant 623.
        return Arrays.deepHashCode(elements) + 623;
    }
}
