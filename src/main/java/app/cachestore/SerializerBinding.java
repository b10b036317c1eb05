/*
 * Holds a DataStore together with the CoroutineDispatcher given to the constructor; both fields
 * are final and set only there.
 */
package app.cachestore;

import androidx.datastore.core.DataStore;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SerializerBinding {
    public final DataStore serializer;
    public final CoroutineDispatcher config;

    public SerializerBinding(DataStore serializer, CoroutineDispatcher config) {
        this.serializer = serializer;
        this.config = config;
    }
}
