package app.cachestore;

import q0.i_2;
import u5.t_2;
import a6.c_2;

public final class SerializerPair {
    public final i_2 serializer;
    public final t_2 config;

    /**
     * Stores the serializer and config as given, with no checks.
     */
    public SerializerPair(i_2 serializer, c_2 config) {
        this.serializer = serializer;
        this.config = config;
    }
}
