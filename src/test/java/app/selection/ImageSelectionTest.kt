/*
 * Runs ImageSelection.save against real files behind the registered documents provider. Sources
 * are written into storage/Pictures and clean copies go to storage/Clean. Each test reads the last
 * emitted state, the copied bytes and the folder contents. Test images are built in memory: a
 * small encoded bitmap with metadata blocks spliced in where each format keeps them, plus one JPEG
 * stripped of its first segment. Settings set through the task objects change naming, deletion and
 * orientation for the saves that follow.
 */
package app.selection

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import app.RunApp
import app.document.ChildDocumentsFetcher
import app.document.ImageSummary
import app.document.TaskContext
import app.media.AppSettings
import app.media.AutoDeleteTask
import app.media.DisplayNameSuffixTask
import app.media.ImageOrientationTask
import app.media.RandomizeTask
import app.media.createAppSettings
import app.media2.UriRequest
import com.android.externalstorage.ExternalStorageProvider.Companion.AUTHORITY
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.CRC32
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import metadata.MetadataReader
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageSelectionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val storage = Environment.getExternalStorageDirectory()
    private val task = TaskContext(context, Dispatchers.IO)
    private val settings: AppSettings = createAppSettings(context, Dispatchers.IO)

    init {
        RunApp.registerDocuments(context)
    }

    /**
     * Creates the directory too, so the tree URI points at an existing folder.
     */
    private fun folder(name: String) = DocumentsContract.buildTreeDocumentUri(AUTHORITY, name).also { File(storage, name).mkdirs() }

    private fun source(name: String, bytes: ByteArray): UriRequest {
        File(storage, "Pictures").mkdirs()
        File(storage, "Pictures/$name").writeBytes(bytes)
        // The request is built with the memory cache off.
        return UriRequest(DocumentsContract.buildDocumentUri(AUTHORITY, "Pictures/$name").toString(), false, 0)
    }

    /**
     * save emits a series of progress states, and last() waits for the final one.
     */
    private fun save(vararg sources: UriRequest) = runBlocking { ImageSelection(settings, task).save(folder("Clean"), sources.toList()).last() }

    private fun encoded(format: String) = ByteArrayOutputStream().also {
        // One pixel differs from the rest, so the pixel comparisons can catch a shifted or altered
        // image.
        val image = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 2, 0xFF8800) }
        ImageIO.write(image, format, it)
    }.toByteArray()

    private fun segment(marker: Int, text: String, body: ByteArray = ByteArray(0)): ByteArray {
        val data = text.toByteArray(Charsets.ISO_8859_1) + body
        // The length counts the two length bytes plus the data and is written big-endian. For
        // example, 10 bytes of data give 0x00, 0x0C.
        return byteArrayOf(0xFF.toByte(), marker.toByte(), (data.size + 2 shr 8).toByte(), (data.size + 2).toByte()) + data
    }

    /**
     * Builds a PNG chunk: data length, type, data, then a CRC-32 computed over type and data.
     */
    private fun chunk(type: String, data: ByteArray) = ByteBuffer.allocate(12 + data.size).putInt(data.size)
        .put(type.toByteArray() + data).putInt(CRC32().apply { update(type.toByteArray() + data) }.value.toInt()).array()

    // A TIFF block with the orientation 6 and one more tag.
    private val tiff = byteArrayOf(77, 77, 0, 42, 0, 0, 0, 8, 0, 2, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 1, 50, 0, 2, 0, 0, 0, 4, 48, 49, 50, 0, 0, 0, 0, 0)
    /**
     * Both APP1 segments go right after the 2-byte start-of-image marker, ahead of everything the
     * encoder wrote.
     */
    private val jpeg = encoded("jpg").let { it.copyOf(2) + segment(0xE1, "Exif\u0000\u0000", tiff) + segment(0xE1, "http://ns.adobe.com/xap/1.0/\u0000<x:xmpmeta/>") + it.copyOfRange(2, it.size) }
    /**
     * Offset 33 is the 8-byte signature plus the 25-byte IHDR chunk, so the text and
     * colour-profile chunks follow the header.
     */
    private val png = encoded("png").let { it.copyOf(33) + chunk("tEXt", "Comment\u0000hello".toByteArray()) + chunk("iCCP", "icc\u0000\u0000xyz".toByteArray()) + it.copyOfRange(33, it.size) }
    private val pixels = "VP8L".toByteArray() + byteArrayOf(5, 0, 0, 0, 47, 0, 0, 0, 0, 0)
    private val webp = ("WEBP".toByteArray() + "VP8X".toByteArray() + byteArrayOf(10, 0, 0, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0) + pixels + "EXIF".toByteArray() + byteArrayOf(38, 0, 0, 0) + tiff)
        .let { "RIFF".toByteArray() + byteArrayOf(it.size.toByte(), 0, 0, 0) + it }
    /**
     * Bytes 4 and 5 hold the first segment's length, which counts from byte 4. This keeps the
     * start marker and drops that whole segment.
     */
    private val plainJpeg = encoded("jpg").let { it.copyOf(2) + it.copyOfRange(4 + (it[4].toInt() shl 8 or it[5].toInt()), it.size) }

    private fun copy(name: String) = File(storage, "Clean/$name").readBytes()
    /**
     * Comparing decoded pixels checks image content even when the surrounding bytes differ.
     */
    private fun rgb(bytes: ByteArray) = ImageIO.read(bytes.inputStream()).let { it.getRGB(0, 0, 4, 4, null, 0, 4) }
    private fun ByteArray.has(text: String) = String(this, Charsets.ISO_8859_1).contains(text)

    @Test
    fun savesCleanCopiesOfEachFormatAndSkipsAnImageWithoutMetadata() {
        val state = save(source("a.jpg", jpeg), source("b.png", png), source("c.webp", webp), source("d.jpg", plainJpeg))

        // d.jpg is processed, but because it has no metadata it is neither modified nor saved.
        assertEquals(listOf(4, 3, 3, 4), listOf(state.imagesProcessed, state.imagesModified, state.imagesSaved, state.imagesTotal))
        assertTrue(state.finished)
        assertEquals(listOf("a.jpg", "b.png", "c.webp"), File(storage, "Clean").list()!!.sorted())
        val summaries = state.imageSummaries.map { it as ImageSummary }
        assertEquals(listOf(true, true, false, true, false), summaries[0].run { listOf(hasExif, hasXmp, hasIcc, copied, hasIptc) })
        assertEquals(listOf(false, false), summaries[3].run { listOf(hasMetadata, copied) })
        assertArrayEquals(rgb(jpeg), rgb(copy("a.jpg")))
        assertArrayEquals(rgb(png), rgb(copy("b.png")))
        assertTrue(copy("c.webp").has(String(pixels, Charsets.ISO_8859_1)))
        for (name in listOf("a.jpg", "b.png", "c.webp")) {
            val copy = copy(name)
            // The markers of every removed block, JFIF included, must be absent from each copy.
            assertFalse(name, listOf("Exif", "EXIF", "xmpmeta", "tEXt", "iCCP", "JFIF").any { copy.has(it) })
        }
        assertEquals(0, 0x08 and copy("c.webp")[20].toInt())
    }

    @Test
    fun namesTheCopyDeletesTheOriginalAndKeepsTheOrientationAsTheSettingsSay() = runBlocking {
        assertTrue(DisplayNameSuffixTask(settings, "_clean")(this))
        assertTrue(AutoDeleteTask(settings, true)(this))
        assertTrue(ImageOrientationTask(settings, true)(this))
        save(source("a.jpg", jpeg))
        // Auto-delete removes the source once its copy exists.
        assertFalse(File(storage, "Pictures/a.jpg").exists())
        val kept = MetadataReader(copy("a_clean.jpg").inputStream())
        assertTrue(kept.hasExif)
        assertNull(kept.getAttribute("Xmp"))
        assertFalse(copy("a_clean.jpg").has("012"))
        assertArrayEquals(rgb(jpeg), rgb(copy("a_clean.jpg")))

        assertTrue(RandomizeTask(settings, true)(this))
        val summary = save(source("b.png", png)).imageSummaries.single() as ImageSummary
        // With randomized names, the base is a 36-character run of hex digits and hyphens,
        // followed by the suffix. The extension is added only to the file on disk.
        assertTrue(Regex("[0-9a-f-]{36}_clean").matches(summary.fileName))
        assertTrue(File(storage, "Clean/${summary.fileName}.png").exists())
    }

    @Test
    fun listsTheImagesOfAFolderAndReportsAnEmptyOne() = runBlocking {
        source("a.jpg", jpeg)
        File(storage, "Pictures/notes.txt").writeText("-")
        // Only images are listed, so notes.txt is left out. A folder with no images gives null.
        val listing = ChildDocumentsFetcher(folder("Pictures"), task)(this)!!
        assertEquals(listOf("Pictures/a.jpg"), listing.uris.map { DocumentsContract.getDocumentId(Uri.parse(it as String)) })
        assertNull(ChildDocumentsFetcher(folder("Empty"), task)(this))
    }
}
