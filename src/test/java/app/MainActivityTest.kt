/*
 * Robolectric tests for the main screen: how it starts with injection and its theme, how sent
 * JPEGs end up as copies without EXIF in the picked folder, when saved copies are offered for
 * sharing, and how each launcher shortcut reaches its source. Several tests poll the main looper
 * with short sleeps because results arrive asynchronously. A poll that runs out returns null,
 * which the assertions then read as nothing started.
 */
package app

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.net.Uri
import android.provider.DocumentsContract
import android.util.TypedValue
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import app.decor.CarouselItemDecoration
import app.media2.AppActivityComponent
import com.google.android.material.carousel.CarouselLayoutManager
import com.none.tom.exiferaser.R
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHiltsComponentAndViewModelFactoryAndShowsTheCarousel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.application is App)
        assertTrue(activity.injected)
        val component = activity.generatedComponent()
        assertTrue(component is AppActivityComponent)
        // A second call returning the same object shows the component is kept, not rebuilt.
        assertSame(component, activity.generatedComponent())
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)

        val carousel = activity.findViewById<RecyclerView>(R.id.carousel)!!
        assertTrue(carousel.layoutManager is CarouselLayoutManager)
        // Index 0 means the carousel decoration is the first one added.
        assertTrue(carousel.getItemDecorationAt(0) is CarouselItemDecoration)
    }

    @Test
    @Config(qualifiers = "night")
    fun aNightConfigurationDrawsTheMainScreenOnTheThemesDarkBackground() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With resolveRefs true, data holds the color itself rather than a reference.
        val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data

        // Luminance is on a 0 to 1 scale, so below 0.2 counts as dark.
        assertTrue(Color.luminance(background) < 0.2f)
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own temp folder and
     * same-named files never collide.
     */
    private val host = Files.createTempDirectory("images").toFile()

    private fun jpeg(name: String): File {
        // ImageIO gives a plain 4x4 JPEG, and an EXIF segment is spliced into it.
        val plain = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // FF E1 with length 16: 2 length bytes, the 6-byte Exif prefix and an 8-byte big-endian
        // TIFF header whose first directory offset is 8.
        val exif = byteArrayOf(-1, -31, 0, 16) + "Exif\u0000\u0000MM\u0000*\u0000\u0000\u0000\u0008".toByteArray(Charsets.ISO_8859_1)
        // The segment goes right after the two-byte start marker, so it becomes the first segment.
        return File(host, name).apply { writeBytes(plain.copyOf(2) + exif + plain.copyOfRange(2, plain.size)) }
    }

    @Test
    fun twoJpegsSentToTheAppEndAsCleanCopiesInThePickedFolder() {
        val jpegs = listOf(jpeg("a.jpg"), jpeg("b.jpg"))
        val save = File(host, "saved").apply { mkdirs() }

        val screen = RunApp.start(jpegs, save)

        assertEquals("Sources: One image | Several images | A folder's images | Paste images", screen[0])
        assertEquals("Status: 2 of 2 images saved to Clean", screen[1])
        assertEquals(listOf("a.jpg", "b.jpg"), save.list()!!.sorted())
        // Decoding as ISO-8859-1 maps each byte to one char, so the search finds the Exif prefix
        // anywhere in a file.
        assertFalse(save.listFiles()!!.any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Exif") })
    }

    @Suppress("DEPRECATION")
    @Test
    fun savedCopiesAreOfferedToOtherAppsOnlyWithTheSettingOnAndACopySaved() {
        val app = RuntimeEnvironment.getApplication() as App
        /** Sends the images with sharing on or off; gives the started chooser's inner intent, or null. */
        fun shared(share: Boolean, images: List<File>, saved: Int = images.size): Intent? {
            // runBlocking waits for the edit, so the run that follows sees the chosen setting.
            runBlocking { app.settings.dataStore.edit { it[app.settings.imageShareByDefault] = share } }
            RunApp.start(images, null, saved)
            // Up to 100 rounds of 20 ms, about two seconds, for the chooser to appear.
            repeat(100) {
                ShadowLooper.idleMainLooper()
                // Each call to nextStartedActivity pops one intent, and null ends the sequence.
                // Every intent started since the last round is therefore checked and consumed.
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                    ?.let { return it.getParcelableExtra(Intent.EXTRA_INTENT) }
                Thread.sleep(20)
            }
            return null
        }
        fun inSaveFolder(uri: Uri) = DocumentsContract.getDocumentId(uri).startsWith("Clean/")

        val two = shared(true, listOf(jpeg("a.jpg"), jpeg("b.jpg")))!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, two.action)
        assertEquals("image/*", two.type)
        // The read grant lets the receiving app open the copies' Uris.
        assertTrue(two.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val copies = two.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, copies.size)
        assertTrue(copies.all(::inSaveFolder))

        // A single image switches the intent to ACTION_SEND with one stream.
        val one = shared(true, listOf(jpeg("c.jpg")))!!
        assertEquals(Intent.ACTION_SEND, one.action)
        assertTrue(inSaveFolder(one.getParcelableExtra(Intent.EXTRA_STREAM)!!))

        // With sharing off, no chooser is started at all.
        assertNull(shared(false, listOf(jpeg("d.jpg"))))
        val plain = File(host, "e.png").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        // With saved set to 0 no copy is saved, and then nothing is offered even with sharing on.
        assertNull(shared(true, listOf(plain), saved = 0))
    }

    @Test
    fun eachSourceShortcutRunsItsSourceAndIsReportedAsUsed() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), PackageManager.GET_META_DATA)
        // The shortcuts resource id is read as an int from the activity's meta-data.
        val xml = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        val android = "http://schemas.android.com/apk/res/android"
        val actions = mutableMapOf<String, String>()
        var id = ""
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            // Each intent is paired with the shortcutId of the last shortcut tag opened before it.
            if (xml.eventType == XmlPullParser.START_TAG && xml.name == "shortcut") id = xml.getAttributeValue(android, "shortcutId")
            if (xml.eventType == XmlPullParser.START_TAG && xml.name == "intent") actions[id] = xml.getAttributeValue(android, "action")
        }
        assertEquals(4, actions.size)
        // Every shortcut's id equals its intent action.
        assertTrue(actions.all { (id, action) -> id == action })
        // mutableMapOf keeps insertion order, so the four names follow the XML order; the first
        // shortcut is not exercised.
        val (_, images, folder, paste) = actions.values.toList()
        val used = shadowOf(app.getSystemService(ShortcutManager::class.java))
        /** Starts the main screen with a shortcut's intent; gives what it asked for, or its status line. */
        fun started(action: String): Any? {
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(action)).setup().get()
            val status = activity.findViewById<TextView>(R.id.status)!!
            // Up to 250 rounds of 20 ms, about five seconds.
            repeat(250) {
                ShadowLooper.idleMainLooper()
                // Whichever comes first counts: an activity started for a result, or a status line
                // that is not empty.
                val asked = shadowOf(activity).nextStartedActivityForResult?.intent ?: status.text.takeIf { it.isNotEmpty() }?.toString()
                // The result is accepted only once the shortcut has also been reported as used, so
                // one poll checks both.
                if (asked != null && action in used.reportedShortcutsUsed) return asked
                Thread.sleep(20)
            }
            return null
        }

        // The several-images source asks for a picker that allows multiple selection.
        assertTrue((started(images) as Intent).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, (started(folder) as Intent).action)
        // Pasting with nothing to paste ends in a status message instead of a picker.
        assertEquals("No images to paste", started(paste))
    }
}
