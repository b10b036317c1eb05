/*
 * Copies an image document into a document tree along with its metadata, and reports results
 * through the Ref holders the caller passes in. It resolves the source's MIME type and extension,
 * then scans the source once with MetadataReader to set the has* flags. Next it picks a name: a
 * random UUID, or the source name without its extension, optionally with a suffix. Only when some
 * metadata was found does it create the target via DocumentTask, stream the source into it through
 * the same reader's save, optionally delete the original, and read back the stored name.
 */
package app.document

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.text.TextUtils
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import media.MediaSource
import metadata.MetadataReader

class ImageCopyTask(
    private val treeUri: Uri,
    private val mediaSource: MediaSource,
    private val context: TaskContext,
    private val suffix: String,
    private val hasMetadata: Ref.BooleanRef,
    private val copied: Ref.BooleanRef,
    private val hasExif: Ref.BooleanRef,
    private val hasIptc: Ref.BooleanRef,
    private val hasIcc: Ref.BooleanRef,
    private val hasXmp: Ref.BooleanRef,
    private val hasJfif: Ref.BooleanRef,
    private val resultUri: Ref.ObjectRef<Uri>,
    private val mimeType: Ref.ObjectRef<String>,
    private val extension: Ref.ObjectRef<String>,
    private val fileName: Ref.ObjectRef<String>,
    private val documentUri: Ref.ObjectRef<Uri>,
    private val uniqueNames: Boolean,
    private val deleteOriginal: Boolean,
    private val keepStream: Boolean
) {

    suspend operator fun invoke() {
        this.resultUri.element = Uri.parse(this.mediaSource.uri)

        this.mimeType.element = withContext(context.dispatcher) {
            MimeTypeTask(resultUri.element, this@ImageCopyTask.context)(this)
        } ?: ""

        // Any other type, including the empty string from a null MimeTypeTask result, gets an
        // empty extension.
        this.extension.element = when (this.mimeType.element) {
            "image/webp" -> ".webp"
            "image/jpeg" -> ".jpg"
            "image/png" -> ".png"
            else -> ""
        }

        // The reader is created inside the first stream's block but is used again for save with a
        // second, freshly opened input stream.
        lateinit var reader: MetadataReader
        e5.f_2.H0(
            context.context.contentResolver,
            this.context.dispatcher,
            this.resultUri.element
        ).use { inputStream: InputStream ->
            reader = MetadataReader(inputStream)
            hasExif.element = reader.hasExif
            hasIptc.element = reader.hasIptc()
            hasIcc.element = reader.hasIcc
            hasXmp.element = reader.getAttribute("Xmp") != null
            hasJfif.element = reader.hasJfif
            // The result is true if any one of the five flags is set.
            hasMetadata.element =
                hasExif.element || hasIptc.element || hasXmp.element || hasIcc.element || hasJfif.element
        }


        // Compute filename
        fileName.element = if (this.uniqueNames) {
            // Unique names ignore the source name entirely.
            UUID.randomUUID().toString()
        } else {
            (
                withContext(this.context.dispatcher) {
                    // Example: "photo..jpg" becomes "photo." and then "photo". A null name gives
                    // "".
                    ImageNameTask(resultUri.element, this@ImageCopyTask.context)(this)
                } ?: ""
            ).substringBeforeLast('.').trimEnd('.')
        }

        // The suffix is only appended when the result is already a valid file name.
        if (this.suffix.isNotEmpty()) {
            val candidate = this.fileName.element + this.suffix
            // Example: "photo" plus "_copy" is unchanged by sanitising and is kept. A suffix
            // holding '/' or one pushing the name past 255 UTF-8 bytes would change it, so it is
            // dropped.
            if (candidate == this.buildValidFileName(candidate)) {
                this.fileName.element = candidate
            }
        }


        if (!this.hasMetadata.element)
            // Without metadata, no document is created, and documentUri and copied are left
            // untouched.
            return

        documentUri.element = withContext(this.context.dispatcher) {
            DocumentTask(
                /* uri = */ resultUri.element,
                /* treeUri = */ treeUri,
                /* context = */ this@ImageCopyTask.context,
                /* displayName = */ fileName.element,
                /* mimeType = */ mimeType.element,
                /* extension = */ extension.element,
            )(this)
        }

        if (e5.f_2.x0(this.documentUri.element)) {

            // Read whole source, and write to the output.
            e5.f_2.H0(
                context.context.contentResolver,
                this.context.dispatcher,
                this.resultUri.element
            ).use { inputStream: InputStream ->
                e5.f_2.I0(
                    context.context.contentResolver,
                    this.context.dispatcher,
                    this.documentUri.element
                ).use { outputStream: OutputStream ->
                    reader.save(
                        inputStream,
                        outputStream,
                        this.keepStream
                    )
                    // This is set only after save returns without throwing, while the output
                    // stream is still open.
                    this.copied.element = true
                }
            }

            // Deletion needs the option, a finished copy and a source that is a document URI.
            if (this.deleteOriginal && this.copied.element && DocumentsContract.isDocumentUri(
                    this.context.context,
                    this.resultUri.element
                )
            ) {
                val deleted = try {
                    DocumentsContract.deleteDocument(
                        context.context.contentResolver, this.resultUri.element
                    )
                } catch (e: Exception) {
                    // Any exception counts the same as a false result.
                    false
                }

                if (!deleted) {
                    // The source URI is passed on in an array when deletion failed.
                    p2.f_2.b(arrayOf(this.resultUri.element))
                }
            }

            val displayName = e5.f_2.M0(
                this.context.context,
                this.documentUri.element,
                OpenableColumns.DISPLAY_NAME
            )
            // The name the target actually holds replaces the computed one, with its extension
            // stripped. A null lookup keeps the computed name.
            fileName.element = if (displayName != null)
                displayName.substringBeforeLast('.').trimEnd('.') else
                fileName.element

        }
    }

    /**
     * Replaces characters that are not allowed in file names and shortens
     * names whose UTF-8 form is longer than 255 bytes.
     */
    private fun buildValidFileName(fileName: String): String {
        if (
            TextUtils.isEmpty(fileName)
            || fileName == "."
            || fileName == ".."
        ) {
            // These names cannot be used, so they are replaced with a fixed placeholder.
            return "(invalid)"
        }

        val stringBuilder = StringBuilder(fileName.length)
        // Only NUL and '/' are replaced, each with '_'; all other characters are copied as they
        // are.
        for (i in 0 until fileName.length) {
            val c = fileName.get(i).let { c ->
                if (c == '\u0000') '_' else c
            }.let { c ->
                if (c == '/') '_' else c
            }
            stringBuilder.append(c)
        }

        var unicode = stringBuilder.toString().toByteArray(StandardCharsets.UTF_8)
        if (unicode.size > 255) {
            // Characters are removed from the middle until the name fits in 252 bytes, leaving
            // room for the 3-byte "...". Example: 300 ASCII characters lose 48, then gain "...",
            // ending at 255 bytes.
            while (unicode.size > 252) {
                stringBuilder.deleteCharAt(stringBuilder.length / 2)
                unicode = stringBuilder.toString().toByteArray(StandardCharsets.UTF_8)
            }
            stringBuilder.insert(stringBuilder.length / 2, "...")
        }
        return stringBuilder.toString()
    }
}
