package app.exif.jobs

import app.media2.EntryPositions
import app.media2.FallbackPosition
import app.media2.PrimaryPosition
import app.media2.SecondaryPosition
import app.media2.TertiaryPosition
import com.squareup.wire.AnyMessage

/** One of MainState's image sources: a position kind packed in an AnyMessage, which MainState writes as a Serializable. */
typealias ImageSource = AnyMessage

/**
 * The four image sources in the stored order; a kind with no stored position keeps its default place
 * (primary, secondary, tertiary, fallback). EntryGroupingLambda stores a list of them back.
 */
fun EntryPositions.toList(): List<ImageSource> = listOf(
    primary ?: PrimaryPosition(0), secondary ?: SecondaryPosition(1),
    tertiary ?: TertiaryPosition(2), fallback ?: FallbackPosition(3),
).sortedBy { it.index }.map { AnyMessage.pack(it) }
