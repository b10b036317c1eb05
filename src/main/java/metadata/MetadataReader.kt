/*
 * Scans image bytes twice. The first pass, at construction, records which metadata kinds the image
 * carries and the EXIF orientation; the second, in save, copies the image without them. Both
 * passes go through walk, which picks a walker by the leading signature. With no output stream the
 * walkers only record; with one they also write every segment or chunk that is not metadata. save
 * relies on the orientation from the first pass, so it must run on the same image the object was
 * built from.
 */
package metadata

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.InflaterInputStream

/**
 * Reads a JPEG, PNG or WebP image and tells which metadata it holds (EXIF, IPTC, ICC, XMP, JFIF).
 * save writes the same image with that metadata left out; every other part is copied byte for
 * byte. Other formats hold no metadata here.
 */
class MetadataReader(input: InputStream) {
    /**
     * Set by any EXIF block or PNG raw EXIF profile, even one too short to parse.
     */
    var hasExif = false
        private set
    var hasIcc = false
        private set
    var hasJfif = false
        private set
    private var hasIptc = false
    private var xmp: String? = null
    /**
     * 0 means no orientation tag was found; otherwise it holds the value from the last matching
     * entry read.
     */
    private var orientation = 0

    init {
        // The construction pass reads input to its end and writes nothing. An unrecognized format
        // leaves every flag false and does not fail, because walk's result is ignored here.
        walk(input.readBytes(), null, false)
    }

    fun hasIptc(): Boolean = hasIptc

    /** Only "Xmp" is known: the XMP packet's text, or null when there is none. */
    fun getAttribute(tag: String): String? = if (tag == "Xmp") xmp else null

    /**
     * Writes the image read from input to output without its metadata. With keepStream, the EXIF
     * orientation, when the image has one, stays in a minimal EXIF block so the copy shows upright.
     */
    fun save(input: InputStream, output: OutputStream, keepStream: Boolean) {
        // save reads its own input rather than reusing the constructor's bytes, so the caller
        // passes a fresh stream over the same image. An unrecognized signature fails here before
        // anything has been written.
        if (!walk(input.readBytes(), output, keepStream)) throw IOException("Unsupported image format")
        output.flush()
    }

    /** Visits every part of the image, noting metadata, and writes the other parts to out. */
    private fun walk(bytes: ByteArray, out: OutputStream?, keepOrientation: Boolean): Boolean {
        // A nonzero orientation with keepOrientation gives a 26-byte TIFF block. Otherwise exif is
        // null and the walkers add no EXIF.
        val exif = if (keepOrientation && orientation != 0) orientationTiff(orientation) else null
        when {
            startsWith(bytes, 0, JPEG) -> walkJpeg(bytes, out, exif)
            startsWith(bytes, 0, PNG) -> walkPng(bytes, out, exif)
            // The four RIFF size bytes between the two tags are skipped.
            startsWith(bytes, 0, RIFF) && startsWith(bytes, 8, WEBP) -> walkWebp(bytes, out, exif)
            else -> return false
        }
        return true
    }

    private fun walkJpeg(bytes: ByteArray, out: OutputStream?, exif: ByteArray?) {
        // The two-byte start marker is copied first, and the kept EXIF segment goes right after
        // it, ahead of every original segment.
        out?.write(bytes, 0, 2)
        if (exif != null) {
            // The length field counts its own two bytes but not the marker: 2 + 6 + 26 = 34 for
            // the orientation block.
            val length = 2 + EXIF.size + exif.size
            out?.write(byteArrayOf(0xFF.toByte(), 0xE1.toByte(), (length shr 8).toByte(), length.toByte()))
            out?.write(EXIF)
            out?.write(exif)
        }
        var pos = 2
        while (pos + 1 < bytes.size) {
            val marker = bytes[pos + 1].toInt() and 0xFF
            // Start of scan: the entropy-coded data and everything after it are copied whole.
            if (marker == 0xDA || marker == 0xD9 || pos + 3 >= bytes.size) {
                out?.write(bytes, pos, bytes.size - pos)
                return
            }
            // The end is pos + 2 + length because the length includes its own two bytes. For
            // example, pos 20 with length 256 ends at 278; minOf clips a length that runs past the
            // data.
            val end = minOf(pos + 2 + u16(bytes, pos + 2), bytes.size)
            val start = pos + 4
            val metadata = when {
                marker == 0xE0 && startsWith(bytes, start, JFIF) -> { hasJfif = true; true }
                marker == 0xE1 && startsWith(bytes, start, EXIF) -> { readExif(bytes, start + EXIF.size, end); true }
                marker == 0xE1 && startsWith(bytes, start, XMP) -> {
                    xmp = String(bytes, start + XMP.size, end - start - XMP.size, Charsets.UTF_8)
                    true
                }
                // Extended XMP parts are dropped from the copy but not read into xmp.
                marker == 0xE1 && startsWith(bytes, start, XMP_EXTENSION) -> true
                marker == 0xE2 && startsWith(bytes, start, ICC) -> { hasIcc = true; true }
                marker == 0xED && startsWith(bytes, start, PHOTOSHOP) -> { hasIptc = true; true }
                else -> false
            }
            // Metadata segments are left out simply by not writing them, and pos still moves past
            // them.
            if (!metadata) out?.write(bytes, pos, end - pos)
            pos = end
        }
    }

    private fun walkPng(bytes: ByteArray, out: OutputStream?, exif: ByteArray?) {
        out?.write(bytes, 0, PNG.size)
        var pos = PNG.size
        while (pos + 8 <= bytes.size) {
            val length = u32(bytes, pos)
            val type = String(bytes, pos + 4, 4, Charsets.ISO_8859_1)
            // Each chunk is length, type, data and CRC, so the end adds 12 bytes around the data.
            val end = minOf(pos + 12 + length, bytes.size)
            val metadata = when (type) {
                "eXIf" -> { readExif(bytes, pos + 8, pos + 8 + length); true }
                "iCCP" -> { hasIcc = true; true }
                "tEXt", "zTXt", "iTXt" -> { readPngText(type, bytes, pos + 8, pos + 8 + length); true }
                else -> false
            }
            if (!metadata) out?.write(bytes, pos, end - pos)
            // The kept orientation goes right after the header chunk, before the image data.
            if (type == "IHDR" && exif != null) out?.write(pngChunk("eXIf", exif))
            // The walk stops at IEND, so bytes after that chunk are not copied.
            if (type == "IEND") return
            pos = end
        }
    }

    /** Text chunks are metadata; XMP and raw profiles among them also set their kind. */
    private fun readPngText(type: String, bytes: ByteArray, start: Int, end: Int) {
        var keywordEnd = start
        while (keywordEnd < end && bytes[keywordEnd].toInt() != 0) keywordEnd++
        val keyword = String(bytes, start, keywordEnd - start, Charsets.ISO_8859_1)
        when {
            keyword == "XML:com.adobe.xmp" -> xmp = pngText(type, bytes, keywordEnd + 1, end)
            // Raw profile names are matched case-insensitively. Any other keyword still makes the
            // chunk count as dropped metadata, but sets no flag.
            keyword.startsWith("Raw profile type ") -> when (keyword.removePrefix("Raw profile type ").lowercase()) {
                "exif", "app1" -> hasExif = true
                "iptc", "8bim" -> hasIptc = true
                "icc", "icm" -> hasIcc = true
                "xmp" -> xmp = pngText(type, bytes, keywordEnd + 1, end)
            }
        }
    }

    private fun pngText(type: String, bytes: ByteArray, start: Int, end: Int): String {
        var pos = start
        // tEXt text follows the keyword's zero byte. zTXt adds one method byte before compressed
        // text. iTXt has a compression flag and a method byte, then two zero-ended strings.
        var compressed = type == "zTXt"
        if (type == "iTXt") {
            compressed = bytes[pos].toInt() != 0
            pos += 2
            // Language tag and translated keyword, each ended by a zero byte.
            repeat(2) {
                while (pos < end && bytes[pos].toInt() != 0) pos++
                pos++
            }
        } else if (compressed) {
            pos++
        }
        // minOf keeps the range valid when the skipped strings run past end.
        val text = bytes.copyOfRange(minOf(pos, end), end)
        return String(if (compressed) InflaterInputStream(text.inputStream()).readBytes() else text, Charsets.UTF_8)
    }

    private fun walkWebp(bytes: ByteArray, out: OutputStream?, exif: ByteArray?) {
        val kept = ByteArrayOutputStream()
        // Chunks start after the 12-byte RIFF header. The body is gathered first because the RIFF
        // size has to be written before it.
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val fourcc = String(bytes, pos, 4, Charsets.ISO_8859_1)
            val length = u32le(bytes, pos + 4)
            // Data is padded to an even length, so a 5-byte payload ends at pos + 14.
            val end = minOf(pos + 8 + length + (length and 1), bytes.size)
            when (fourcc) {
                "EXIF" -> readExif(bytes, pos + 8, pos + 8 + length)
                "ICCP" -> hasIcc = true
                "XMP " -> xmp = String(bytes, pos + 8, minOf(length, bytes.size - pos - 8), Charsets.UTF_8)
                "VP8X" -> {
                    // The extended header's flags name the metadata chunks: clear those bits.
                    val chunk = bytes.copyOfRange(pos, end)
                    // After the three metadata bits are cleared, the EXIF bit is set again when an
                    // orientation is kept.
                    val keptExif = if (exif != null) VP8X_EXIF else 0
                    chunk[8] = (chunk[8].toInt() and (VP8X_ICC or VP8X_EXIF or VP8X_XMP).inv() or keptExif).toByte()
                    kept.write(chunk)
                }
                else -> kept.write(bytes, pos, end - pos)
            }
            pos = end
        }
        // An EXIF chunk is only read where the extended header announces it, so the orientation follows it.
        if (exif != null) kept.write(byteArrayOf('E'.code.toByte(), 'X'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte(),
            exif.size.toByte(), 0, 0, 0) + exif)
        if (out == null) return
        // The size covers WEBP plus every chunk and is written little-endian.
        val size = kept.size() + 4
        out.write(RIFF)
        out.write(byteArrayOf(size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte()))
        out.write(WEBP)
        kept.writeTo(out)
    }

    /** An EXIF block (a TIFF structure): notes it, and the orientation tag of its first directory. */
    private fun readExif(bytes: ByteArray, start: Int, end: Int) {
        hasExif = true
        // A block shorter than the 8-byte TIFF header is counted but not parsed.
        if (end - start < 8) return
        // A leading 'I' means little-endian; anything else is read as big-endian.
        val little = bytes[start] == 'I'.code.toByte()
        fun u16(pos: Int) = if (little) (bytes[pos].toInt() and 0xFF) or (bytes[pos + 1].toInt() and 0xFF shl 8) else Companion.u16(bytes, pos)
        fun u32(pos: Int) = if (little) u16(pos) or (u16(pos + 2) shl 16) else Companion.u32(bytes, pos)
        // The directory offset is relative to the block start, and a directory outside the block
        // stops the read.
        val directory = start + u32(start + 4)
        if (directory < start || directory + 2 > end) return
        for (entry in 0 until u16(directory)) {
            val tag = directory + 2 + entry * 12
            // An entry that runs past the block stops the read but keeps any orientation already
            // found.
            if (tag + 12 > end) return
            if (u16(tag) == ORIENTATION) orientation = u16(tag + 8)
        }
    }

    private companion object {
        val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte())
        val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
        val RIFF = "RIFF".toByteArray(Charsets.ISO_8859_1)
        val WEBP = "WEBP".toByteArray(Charsets.ISO_8859_1)
        val JFIF = "JFIF\u0000".toByteArray(Charsets.ISO_8859_1)
        val EXIF = "Exif\u0000\u0000".toByteArray(Charsets.ISO_8859_1)
        val XMP = "http://ns.adobe.com/xap/1.0/\u0000".toByteArray(Charsets.ISO_8859_1)
        val XMP_EXTENSION = "http://ns.adobe.com/xmp/extension/\u0000".toByteArray(Charsets.ISO_8859_1)
        val ICC = "ICC_PROFILE\u0000".toByteArray(Charsets.ISO_8859_1)
        val PHOTOSHOP = "Photoshop 3.0\u0000".toByteArray(Charsets.ISO_8859_1)
        const val VP8X_ICC = 0x20
        const val VP8X_EXIF = 0x08
        const val VP8X_XMP = 0x04
        const val ORIENTATION = 0x0112

        /**
         * Returns false instead of failing when the prefix would run past the array.
         */
        fun startsWith(bytes: ByteArray, offset: Int, prefix: ByteArray): Boolean =
            offset + prefix.size <= bytes.size && prefix.indices.all { bytes[offset + it] == prefix[it] }

        fun u16(bytes: ByteArray, pos: Int) = (bytes[pos].toInt() and 0xFF shl 8) or (bytes[pos + 1].toInt() and 0xFF)

        fun u32(bytes: ByteArray, pos: Int) = (u16(bytes, pos) shl 16) or u16(bytes, pos + 2)

        /** A big-endian TIFF block whose only tag is the orientation. */
        fun orientationTiff(orientation: Int) = byteArrayOf(
            'M'.code.toByte(), 'M'.code.toByte(), 0, 42, 0, 0, 0, 8, 0, 1,
            (ORIENTATION shr 8).toByte(), ORIENTATION.toByte(), 0, 3, 0, 0, 0, 1, 0, orientation.toByte(), 0, 0,
            0, 0, 0, 0
        )

        fun pngChunk(type: String, data: ByteArray): ByteArray {
            val body = type.toByteArray(Charsets.ISO_8859_1) + data
            val crc = CRC32().apply { update(body) }.value.toInt()
            // The CRC covers the type and data but not the length field.
            return ByteBuffer.allocate(8 + data.size + 4).putInt(data.size).put(body).putInt(crc).array()
        }

        fun u32le(bytes: ByteArray, pos: Int) = (0..3).sumOf { (bytes[pos + it].toInt() and 0xFF) shl (8 * it) }
    }
}
