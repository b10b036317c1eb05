/*
 * Wire proto messages for the four entry kinds' positions and for EntryPositions, which holds one
 * optional position per kind. Each position class hands PositionAdapter its own constructor
 * reference, so one adapter implementation decodes int32 field 1 into the right subclass.
 * EntryPositionsAdapter reads fields 1 to 4 through those adapters and keeps every other tag as
 * unknown bytes, which encode writes back after the known fields.
 */
package app.media2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * An entry kind's position: the index of its last entry in the image-source list, in int32 field 1.
 * The four kinds below share this form; their type URLs tell them apart.
 */
@Suppress("UNCHECKED_CAST")
abstract class Position(adapter: ProtoAdapter<*>, @JvmField val index: Int, unknownFields: ByteString) :
    Message<Position, Nothing>(adapter as ProtoAdapter<Position>, unknownFields) {
    /**
     * Message's builder type is Nothing, so newBuilder can only throw; new values are built
     * through the constructors.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builders")
}

/**
 * JvmOverloads adds a Java constructor taking only the index, with no unknown fields.
 */
class PrimaryPosition @JvmOverloads constructor(index: Int, unknownFields: ByteString = ByteString.EMPTY) :
    Position(ADAPTER, index, unknownFields) {
    companion object {
        /**
         * The constructor reference lets the adapter build a PrimaryPosition directly, and the
         * class's simple name ends the adapter's type URL.
         */
        @JvmField val ADAPTER = PositionAdapter(PrimaryPosition::class, ::PrimaryPosition)
    }
}

/**
 * Same form as PrimaryPosition; only the class, its adapter and its type URL differ.
 */
class SecondaryPosition @JvmOverloads constructor(index: Int, unknownFields: ByteString = ByteString.EMPTY) :
    Position(ADAPTER, index, unknownFields) {
    companion object {
        @JvmField val ADAPTER = PositionAdapter(SecondaryPosition::class, ::SecondaryPosition)
    }
}

class TertiaryPosition @JvmOverloads constructor(index: Int, unknownFields: ByteString = ByteString.EMPTY) :
    Position(ADAPTER, index, unknownFields) {
    companion object {
        @JvmField val ADAPTER = PositionAdapter(TertiaryPosition::class, ::TertiaryPosition)
    }
}

class FallbackPosition @JvmOverloads constructor(index: Int, unknownFields: ByteString = ByteString.EMPTY) :
    Position(ADAPTER, index, unknownFields) {
    companion object {
        @JvmField val ADAPTER = PositionAdapter(FallbackPosition::class, ::FallbackPosition)
    }
}

/** Reads and writes one position kind as ImageDirectoryAdapter does its value. */
class PositionAdapter<T : Position>(type: KClass<T>, private val create: (Int, ByteString) -> T) : ProtoAdapter<T>(
    FieldEncoding.LENGTH_DELIMITED, type, "type.googleapis.com/exiferaser." + type.simpleName, Syntax.PROTO_3, null, null
) {
    /**
     * Index starts at 0, the proto3 default, so a message without field 1 decodes to 0; if field 1
     * appears twice, the last value wins.
     */
    override fun decode(reader: ProtoReader): T {
        var index = 0
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> index = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return create(index, unknownFields)
    }

    // Zero is never written, as in ImageDirectoryAdapter; the field that holds the position keeps it present.
    override fun encode(writer: ProtoWriter, value: T) {
        if (value.index != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index)
        // Unknown fields go after field 1, so tags read but not understood are written back.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Mirrors encode: index 5 takes one tag byte and one varint byte, so 2 plus the unknown bytes;
     * a negative index takes ten varint bytes; index 0 adds nothing.
     */
    override fun encodedSize(value: T): Int =
        value.unknownFields.size + if (value.index != 0) ProtoAdapter.INT32.encodedSizeWithTag(1, value.index) else 0

    override fun redact(value: T): T = create(value.index, ByteString.EMPTY)
}

/**
 * The image-source order: each entry kind's position (message fields 1 to 4), null when the list
 * holds no entry of that kind.
 */
class EntryPositions(
    @JvmField val primary: PrimaryPosition?,
    @JvmField val secondary: SecondaryPosition?,
    @JvmField val tertiary: TertiaryPosition?,
    @JvmField val fallback: FallbackPosition?,
    unknownFields: ByteString,
) : Message<EntryPositions, Nothing>(ADAPTER, unknownFields) {
    /** Kotlin's defaults form as Java calls it: bits 0 to 3 of defaultsMask leave a position null; no unknown fields. */
    constructor(
        primary: PrimaryPosition?, secondary: SecondaryPosition?, tertiary: TertiaryPosition?, fallback: FallbackPosition?, defaultsMask: Int,
    ) : this(
        primary.takeIf { defaultsMask and 1 == 0 }, secondary.takeIf { defaultsMask and 2 == 0 },
        tertiary.takeIf { defaultsMask and 4 == 0 }, fallback.takeIf { defaultsMask and 8 == 0 }, ByteString.EMPTY,
    )

    override fun newBuilder(): Nothing = throw UnsupportedOperationException("no builders")

    companion object {
        @JvmField val ADAPTER = EntryPositionsAdapter()
    }
}

class EntryPositionsAdapter : ProtoAdapter<EntryPositions>(
    FieldEncoding.LENGTH_DELIMITED, EntryPositions::class, "type.googleapis.com/exiferaser.EntryPositions", Syntax.PROTO_3, null, null
) {
    /**
     * Each kind stays null unless its tag appears; a repeated tag replaces the earlier message
     * rather than merging with it.
     */
    override fun decode(reader: ProtoReader): EntryPositions {
        var primary: PrimaryPosition? = null
        var secondary: SecondaryPosition? = null
        var tertiary: TertiaryPosition? = null
        var fallback: FallbackPosition? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> primary = PrimaryPosition.ADAPTER.decode(reader)
                2 -> secondary = SecondaryPosition.ADAPTER.decode(reader)
                3 -> tertiary = TertiaryPosition.ADAPTER.decode(reader)
                4 -> fallback = FallbackPosition.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return EntryPositions(primary, secondary, tertiary, fallback, unknownFields)
    }

    // A null position is not written and reads back as null.
    override fun encode(writer: ProtoWriter, value: EntryPositions) {
        // A present position is always written, even at index 0, as a tag and a zero length: two
        // bytes that decode back to a non-null position with index 0.
        PrimaryPosition.ADAPTER.encodeWithTag(writer, 1, value.primary)
        SecondaryPosition.ADAPTER.encodeWithTag(writer, 2, value.secondary)
        TertiaryPosition.ADAPTER.encodeWithTag(writer, 3, value.tertiary)
        FallbackPosition.ADAPTER.encodeWithTag(writer, 4, value.fallback)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Each tagged size is 0 for a null position, so the sum matches encode; primary at index 3
     * alone costs four bytes, a tag, a length and its two-byte body.
     */
    override fun encodedSize(value: EntryPositions): Int = value.unknownFields.size +
        PrimaryPosition.ADAPTER.encodedSizeWithTag(1, value.primary) + SecondaryPosition.ADAPTER.encodedSizeWithTag(2, value.secondary) +
        TertiaryPosition.ADAPTER.encodedSizeWithTag(3, value.tertiary) + FallbackPosition.ADAPTER.encodedSizeWithTag(4, value.fallback)

    /**
     * Nested positions are passed on as they are, so their own unknown fields survive; only the
     * outer message's are dropped.
     */
    override fun redact(value: EntryPositions) =
        EntryPositions(value.primary, value.secondary, value.tertiary, value.fallback, ByteString.EMPTY)
}
