/*
 * Builds the two proto DataStores and the Wire encode and decode that ProtoSerializer uses.
 * protoDataStore chooses the file by serializer.kind: 0 gives entry_positions.pb and any other
 * kind gives request_state.pb. decode reports unreadable bytes as CorruptionException, the one
 * failure that the replacing corruption handler turns into the serializer's default; other
 * failures reach the reader unchanged.
 */
@file:JvmName("ProtoStores")

package app.cachestore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import okio.BufferedSource
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * Creates the proto DataStore of [serializer]'s kind in the app's files folder, working on
 * [dispatcher]: ProtoSerializer() gives the image-source positions (EntryPositions),
 * ProtoSerializer(1) the selection requests (RequestState). A corrupt file reads as the
 * serializer's default, which replaces it. The store lives as long as [scope]; cancelling it
 * closes the store.
 */
@Suppress("UNCHECKED_CAST")
fun <T> protoDataStore(
    context: Context,
    serializer: ProtoSerializer,
    dispatcher: CoroutineDispatcher,
    scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob()),
): DataStore<T> = DataStoreFactory.create(
    serializer = serializer as Serializer<T>,
    corruptionHandler = ReplaceFileCorruptionHandler { serializer.defaultValue as T },
    scope = scope,
    produceFile = { File(context.filesDir, if (serializer.kind == 0) "entry_positions.pb" else "request_state.pb") },
)

// ProtoSerializer's write and read: Kotlin, as Serializer's Java overrides may throw no checked exception.

/** Writes [message] to [output] through the message's own adapter. */
@Suppress("UNCHECKED_CAST")
fun encode(message: Message<*, *>, output: OutputStream) = (message.adapter as ProtoAdapter<Any>).encode(output, message)

/** Reads a message with [adapter]; bytes that are no valid message make a corrupt file. */
fun decode(adapter: ProtoAdapter<*>, source: BufferedSource): Any? =
    try {
        // ProtoReader reads up to the end of the source, so the whole file is decoded as one
        // message.
        adapter.decode(ProtoReader(source))
    } catch (e: IOException) {
        // Only an IOException, which Wire throws on malformed input, becomes a corruption, so the
        // file gets replaced with the default.
        throw CorruptionException("Cannot read proto.", e)
    }
