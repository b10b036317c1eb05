/*
 * Wire proto messages for the selection request store: RequestState holds an optional UriRequest
 * and an optional UriRequestList, each with its own adapter. Every adapter reads known tags
 * through nested adapters, keeps other tags as unknown bytes and writes them back after the known
 * fields, so data this code does not understand survives a read and write. There are no builders;
 * a change means a new instance, as copy builds for RequestState.
 */
package app.media2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** The selection request store's state: a single request (field 1) or a list of them (field 2). */
class RequestState @JvmOverloads constructor(
    @JvmField val uriRequest: UriRequest? = null,
    @JvmField val uriRequestList: UriRequestList? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builders")

    companion object {
        @JvmField val ADAPTER = RequestStateAdapter()

        /** [state] with both requests replaced, its unknown fields kept. */
        @JvmStatic
        fun copy(state: RequestState, uriRequest: UriRequest?, uriRequestList: UriRequestList?) =
            RequestState(uriRequest, uriRequestList, state.unknownFields)
    }
}

class RequestStateAdapter : ProtoAdapter<RequestState>(
    FieldEncoding.LENGTH_DELIMITED, RequestState::class, "type.googleapis.com/exiferaser.RequestState", Syntax.PROTO_3, null, null
) {
    /**
     * The two fields are read independently, so a state may carry a request, a list, both or
     * neither; a repeated tag replaces the earlier value.
     */
    override fun decode(reader: ProtoReader): RequestState {
        var uriRequest: UriRequest? = null
        var uriRequestList: UriRequestList? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField, which become the
        // state's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> uriRequest = UriRequest.ADAPTER.decode(reader)
                2 -> uriRequestList = UriRequestList.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RequestState(uriRequest, uriRequestList, unknownFields)
    }

    // A null request or list is not written and reads back as null.
    override fun encode(writer: ProtoWriter, value: RequestState) {
        // With both set, field 1 is written before field 2; each is a tag, a length and the nested
        // message's bytes.
        UriRequest.ADAPTER.encodeWithTag(writer, 1, value.uriRequest)
        UriRequestList.ADAPTER.encodeWithTag(writer, 2, value.uriRequestList)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: RequestState): Int = value.unknownFields.size +
        UriRequest.ADAPTER.encodedSizeWithTag(1, value.uriRequest) + UriRequestList.ADAPTER.encodedSizeWithTag(2, value.uriRequestList)

    /**
     * Nested messages are reused as they are, so only the outer unknown fields are dropped.
     */
    override fun redact(value: RequestState) = RequestState(value.uriRequest, value.uriRequestList, ByteString.EMPTY)
}

/** One selection request: the uri as a string (field 1) and the flag that goes with it (field 2). */
class UriRequest(
    @JvmField val uri: String,
    @JvmField val memoryCacheEnabled: Boolean,
    unknownFields: ByteString,
) : Message<UriRequest, Nothing>(ADAPTER, unknownFields) {
    /** Kotlin's defaults form as Java calls it: bit 1 of defaultsMask leaves the flag false; no unknown fields. */
    constructor(uri: String, memoryCacheEnabled: Boolean, defaultsMask: Int) :
        this(uri, defaultsMask and 2 == 0 && memoryCacheEnabled, ByteString.EMPTY)

    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builders")

    companion object {
        @JvmField val ADAPTER = UriRequestAdapter()
    }
}

class UriRequestAdapter : ProtoAdapter<UriRequest>(
    FieldEncoding.LENGTH_DELIMITED, UriRequest::class, "type.googleapis.com/exiferaser.UriRequest", Syntax.PROTO_3, null, null
) {
    /**
     * Starts from the proto3 defaults, an empty string and false, so an empty message decodes to a
     * request with an empty uri.
     */
    override fun decode(reader: ProtoReader): UriRequest {
        var uri = ""
        var memoryCacheEnabled = false
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> uri = ProtoAdapter.STRING.decode(reader)
                2 -> memoryCacheEnabled = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return UriRequest(uri, memoryCacheEnabled, unknownFields)
    }

    // Defaults ("" and false) are not written, as in proto3.
    override fun encode(writer: ProtoWriter, value: UriRequest) {
        if (value.uri != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri)
        // Only true is ever written for field 2, so false and absent read back the same.
        if (value.memoryCacheEnabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, true)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Example: uri "abc" with the flag set costs 5 bytes for field 1, a tag, a length and three
     * characters, plus 2 for field 2, giving 7 before unknown fields.
     */
    override fun encodedSize(value: UriRequest): Int = value.unknownFields.size +
        (if (value.uri != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri) else 0) +
        (if (value.memoryCacheEnabled) ProtoAdapter.BOOL.encodedSizeWithTag(2, true) else 0)

    override fun redact(value: UriRequest) = UriRequest(value.uri, value.memoryCacheEnabled, ByteString.EMPTY)
}

/** A list of selection requests, repeated in field 1. */
class UriRequestList @JvmOverloads constructor(
    @JvmField val requests: List<UriRequest>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UriRequestList, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builders")

    companion object {
        @JvmField val ADAPTER = UriRequestListAdapter()
    }
}

class UriRequestListAdapter : ProtoAdapter<UriRequestList>(
    FieldEncoding.LENGTH_DELIMITED, UriRequestList::class, "type.googleapis.com/exiferaser.UriRequestList", Syntax.PROTO_3, null, null
) {
    /**
     * Each field-1 occurrence appends one request, so wire order and duplicates are kept and a
     * message without field 1 gives an empty list.
     */
    override fun decode(reader: ProtoReader): UriRequestList {
        val requests = mutableListOf<UriRequest>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> requests.add(UriRequest.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return UriRequestList(requests, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: UriRequestList) {
        // asRepeated writes one tagged, length-delimited entry per request in list order and
        // nothing for an empty list.
        UriRequest.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.requests)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Two requests whose bodies take 5 and 7 bytes cost (1+1+5) + (1+1+7) = 16 bytes, a tag and a
     * length each.
     */
    override fun encodedSize(value: UriRequestList): Int =
        value.unknownFields.size + UriRequest.ADAPTER.asRepeated().encodedSizeWithTag(1, value.requests)

    /**
     * Passes the same request list on, so each request keeps its own unknown fields.
     */
    override fun redact(value: UriRequestList) = UriRequestList(value.requests, ByteString.EMPTY)
}
