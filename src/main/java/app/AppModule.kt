/*
 * Builds the app-wide stores once per process: the settings store and two proto DataStores, all
 * working on the IO dispatcher. protoDataStore picks the file by the serializer's kind, so
 * ProtoSerializer() backs entry_positions.pb and ProtoSerializer(1) backs request_state.pb.
 * Keeping each provider a singleton means each file has exactly one DataStore in the process,
 * which DataStore requires.
 */
package app

import android.content.Context
import app.cachestore.ProtoSerializer
import app.cachestore.SerializerBinding
import app.cachestore.SerializerPair
import app.cachestore.protoDataStore
import app.media.AppSettings
import app.media.createAppSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/** What the view models are made with: the settings store and the two proto stores, on the IO dispatcher. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Singleton scope gives App, MainActivity and every other injection point the same AppSettings
     * instance.
     */
    @Provides
    @Singleton
    fun settings(@ApplicationContext context: Context): AppSettings = createAppSettings(context, Dispatchers.IO)

    /** The image-source order. */
    @Provides
    @Singleton
    fun imageSources(@ApplicationContext context: Context) =
        SerializerPair(protoDataStore<Any>(context, ProtoSerializer(), Dispatchers.IO), Dispatchers.IO)

    /** The selection requests. */
    @Provides
    @Singleton
    fun requests(@ApplicationContext context: Context) =
        SerializerBinding(protoDataStore<Any>(context, ProtoSerializer(1), Dispatchers.IO), Dispatchers.IO)
}
