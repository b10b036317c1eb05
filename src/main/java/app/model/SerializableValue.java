/*
 * A value type around the list: hashCode is the list's own, equals compares only the two lists,
 * and toString prints the list inside the class name.
 */
package app.model;

import e5.f_2;

import java.io.Serializable;
import java.util.List;

/**
 * A folder listing result: the document Uri strings of the picked folder's images. ErrorAction
 * carries one too. It is written with writeSerializable and read back with readSerializable, so
 * the list must be Serializable as well.
 */
public final class SerializableValue implements Serializable {
    public final List uris;

    public SerializableValue(List list) {
        f_2.z("uris", list);
        this.uris = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once; any other type, null included, is unequal.
        if (this != obj) {
            if (obj instanceof SerializableValue) {
                return f_2.i(this.uris, ((SerializableValue) obj).uris);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uris.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a list holding a and b prints as SerializableValue(uris=[a, b]).
        StringBuilder sb = new StringBuilder("SerializableValue(uris=");
        sb.append(this.uris);
        sb.append(")");
        return sb.toString();
    }
}
