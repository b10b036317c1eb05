/*
 * Drives the app end to end under Robolectric from the command line. run() turns the images and
 * save system properties into files. start() stages those files in emulated external storage
 * behind the registered documents provider, launches MainActivity with them, then pumps the main
 * looper while answering the folder request, and screen() reads the result. Other tests also call
 * start() and registerDocuments, so both must work without any system properties set. All staging
 * happens in the Pictures and Clean folders under Environment.getExternalStorageDirectory(), and
 * screen() reads Clean back.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.provider.DocumentsContract
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.externalstorage.ExternalStorageProvider
import com.android.externalstorage.ExternalStorageProvider.Companion.AUTHORITY
import com.none.tom.exiferaser.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric, as README says: `-Dimages=a.jpg,b.jpg` are sent to it, and the
 * save folder it asks for is answered with a folder whose clean copies end in `-Dsave=folder`.
 * Prints what the main screen shows and where the copies went.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        // A property of "a.jpg,,b.jpg" gives two files. A missing or empty property gives none,
        // because the single empty piece that split returns is filtered out.
        val images = System.getProperty("images").orEmpty().split(',').filter { it.isNotBlank() }.map(::File)
        println(start(images, System.getProperty("save")?.let(::File)).joinToString("\n"))
    }

    companion object {
        private val storage get() = Environment.getExternalStorageDirectory()

        /** Registers the documents-provider stand-in as a device has its provider: by authority and as a documents provider. */
        fun registerDocuments(context: Context) {
            // The provider must be reachable two ways, so both are set up: by its authority for
            // document URIs, and through a resolvable PROVIDER_INTERFACE intent for code that
            // queries documents providers.
            val info = ProviderInfo().apply { authority = AUTHORITY; packageName = context.packageName; name = ExternalStorageProvider::class.java.name }
            Robolectric.buildContentProvider(ExternalStorageProvider::class.java).create(info)
            shadowOf(context.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
        }

        /** Sends images to the main activity, picks the save folder when asked, and gives the screen's lines once [saved] are saved. */
        fun start(images: List<File>, save: File?, saved: Int = images.size): List<String> {
            registerDocuments(RuntimeEnvironment.getApplication())
            File(storage, "Pictures").mkdirs()
            File(storage, "Clean").mkdirs()
            // Each image is copied into Pictures and addressed by the document ID
            // "Pictures/<name>". Copying with overwrite lets repeated runs reuse the same names.
            val uris = images.map {
                it.copyTo(File(storage, "Pictures/${it.name}"), overwrite = true)
                DocumentsContract.buildDocumentUri(AUTHORITY, "Pictures/${it.name}")
            }
            // With no images the activity starts as from the launcher. Otherwise it starts as a
            // share of several images, with the URIs in EXTRA_STREAM.
            val intent = if (uris.isEmpty()) Intent(Intent.ACTION_MAIN)
            else Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val status = activity.findViewById<TextView>(R.id.status)!!
            // Runs up to 1000 rounds of about 20 ms each. Idling runs posted main-thread work, and
            // the sleep leaves time for work on other threads.
            repeat(1000) {
                ShadowLooper.idleMainLooper()
                // Any activity started for a result is answered as the save-folder picker, with
                // the tree URI of Clean, so the copies land in storage/Clean.
                shadowOf(activity).nextStartedActivityForResult?.let { asked ->
                    val folder = Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "Clean"))
                    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, folder)
                }
                // && binds before ||. Without images the loop stops after 26 rounds. Otherwise it
                // stops once the status begins with, say, "2 of 2" when two images are sent and
                // saved keeps its default. If neither happens, the loop runs out and the screen is
                // read as it is.
                if (uris.isEmpty() && it > 25 || status.text.startsWith("$saved of ${uris.size}")) return screen(activity, save)
                Thread.sleep(20)
            }
            return screen(activity, save)
        }

        private fun screen(activity: MainActivity, save: File?): List<String> {
            val carousel = activity.findViewById<RecyclerView>(R.id.carousel)!!
            // Only children the RecyclerView has laid out are read, so items off screen are
            // missing from Sources.
            val sources = (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text }
            // Copies are listed in name order. When a save folder is given they are copied there
            // with overwrite, so the printed paths point into that folder.
            val copies = File(storage, "Clean").listFiles().orEmpty().sorted().map { copy ->
                if (save == null) copy else copy.copyTo(File(save, copy.name), overwrite = true)
            }
            return listOf(
                "Sources: " + sources.joinToString(" | "),
                "Status: " + activity.findViewById<TextView>(R.id.status)!!.text,
                "Clean copies: " + copies.joinToString(", ")
            )
        }
    }
}
