/*
 * Checks the proto-backed stores against real files. Each test opens a store through
 * protoDataStore, applies one of the app's transform objects with updateData, and reads the result
 * back either from the same store or after reopening it. Reading after reopening proves the data
 * went through the serializer and the file. Only one store may be open at a time, so open() always
 * closes the previous scope first, and @After closes the last one.
 */
package app.cachestore

import android.net.Uri
import androidx.datastore.core.DataStore
import app.media2.EntryPositions
import app.media2.ImageDirectoryProto
import app.media2.PrimaryPosition
import app.media2.RequestState
import app.media2.SecondaryPosition
import app.media2.UriRequest
import app.media2.UriRequestList
import com.squareup.wire.AnyMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProtoStoresTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the scope of the store opened last, and stays null before the first open.
     */
    private var scope: CoroutineScope? = null

    /** Opens a store as the app does, closing the one opened before (DataStore allows one a file). */
    private fun <T> open(serializer: ProtoSerializer): DataStore<T> {
        close()
        scope = CoroutineScope(Dispatchers.IO + Job())
        return protoDataStore(context, serializer, Dispatchers.IO, scope!!)
    }

    @After
    fun close() = runBlocking { scope?.coroutineContext?.job?.cancelAndJoin() ?: Unit }

    /** Applies one of the app's transforms with the store's updateData. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> DataStore<T>.update(transform: Any): T = runBlocking { updateData(transform as suspend (T) -> T) }

    private fun <T> DataStore<T>.read(): T = runBlocking { data.first() }

    @Test
    fun requestsAreReadBackAfterTheStoreIsReopened() {
        val first = Uri.parse("content://media/external/images/media/1")
        val second = Uri.parse("content://media/external/images/media/2")
        // A single request is written, then read through a fresh store, so the value must come
        // from the file rather than from memory.
        open<RequestState>(ProtoSerializer(1)).update(UriRequestBuilder(first, true, null))
        val single = open<RequestState>(ProtoSerializer(1)).read()
        assertEquals(first.toString(), single.uriRequest!!.uri)
        assertTrue(single.uriRequest!!.memoryCacheEnabled)
        assertNull(single.uriRequestList)

        // Writing a list replaces the single request. Uri.EMPTY is dropped, so three inputs give
        // two requests, and none of them has the memory cache on.
        open<RequestState>(ProtoSerializer(1)).update(UriListRequestMapper(listOf(first, Uri.EMPTY, second), null))
        val list = open<RequestState>(ProtoSerializer(1)).read()
        assertNull(list.uriRequest)
        assertEquals(listOf(first, second).map { it.toString() }, list.uriRequestList!!.requests.map { it.uri })
        assertFalse(list.uriRequestList!!.requests.any { it.memoryCacheEnabled })
    }

    @Test
    fun entriesAreDecodedByTheirTypeUrl() {
        val store = open<RequestState>(ProtoSerializer(1))
        val request = UriRequest("content://a", true, ByteString.EMPTY)

        // The packed message's type URL selects the field. A UriRequest fills uriRequest, a
        // UriRequestList fills uriRequestList, and any other type clears both.
        val single = store.update(EntryRequestMapper(AnyMessage.pack(request), null))
        assertEquals("content://a", single.uriRequest!!.uri)
        assertNull(single.uriRequestList)

        val list = store.update(EntryRequestMapper(AnyMessage.pack(UriRequestList(listOf(request, request))), null))
        assertNull(list.uriRequest)
        assertEquals(2, list.uriRequestList!!.requests.size)

        val neither = store.update(EntryRequestMapper(AnyMessage.pack(PrimaryPosition(1)), null))
        assertNull(neither.uriRequest)
        assertNull(neither.uriRequestList)
    }

    @Test
    fun positionsKeepTheLastEntryOfEachKindAndSendUnknownKindsToTheFallback() {
        // Indices are the list positions 0 to 4. The PrimaryPosition at 3 wins over the one at 1,
        // and the ImageDirectoryProto at 2 leaves tertiary unset. The unknown type URL at 4 goes
        // to the fallback.
        val entries = listOf(
            AnyMessage.pack(SecondaryPosition(7)),
            AnyMessage.pack(PrimaryPosition(7)),
            AnyMessage.pack(ImageDirectoryProto(7, ByteString.EMPTY)),
            AnyMessage.pack(PrimaryPosition(7)),
            AnyMessage("type.googleapis.com/other.Kind", ByteString.EMPTY),
        )
        open<EntryPositions>(ProtoSerializer()).update(EntryGroupingLambda(entries, null))
        val positions = open<EntryPositions>(ProtoSerializer()).read()
        assertEquals(3, positions.primary!!.index)
        // Index 0 is not written, yet the position stays present.
        assertEquals(0, positions.secondary!!.index)
        assertNull(positions.tertiary)
        assertEquals(4, positions.fallback!!.index)
    }

    @Test
    fun aCorruptFileReadsAsTheSerializersDefault() {
        // Writes one byte that is not a valid message into the file this store reads. The store
        // must then return the serializer's own default object, which assertSame checks by
        // identity.
        File(context.filesDir, "request_state.pb").writeBytes(byteArrayOf(0x0F))
        val serializer = ProtoSerializer(1)
        assertSame(serializer.defaultValue, open<RequestState>(serializer).read())
    }
}
