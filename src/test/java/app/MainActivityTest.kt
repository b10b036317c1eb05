package app

import android.graphics.Color
import android.util.TypedValue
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnHiltsComponentAndViewModelFactoryAndShowsTheCarousel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.application is App)
        assertTrue(activity.injected)
        val component = activity.generatedComponent()
        assertTrue(component is AppActivityComponent)
        assertSame(component, activity.generatedComponent())
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)

        val carousel = activity.findViewById<RecyclerView>(R.id.carousel)!!
        assertTrue(carousel.layoutManager is CarouselLayoutManager)
        assertTrue(carousel.getItemDecorationAt(0) is CarouselItemDecoration)
    }

    @Test
    @Config(qualifiers = "night")
    fun aNightConfigurationDrawsTheMainScreenOnTheThemesDarkBackground() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val background = TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data

        assertTrue(Color.luminance(background) < 0.2f)
    }

    @Test
    fun twoJpegsSentToTheAppEndAsCleanCopiesInThePickedFolder() {
        val host = Files.createTempDirectory("images").toFile()
        val jpegs = listOf("a.jpg", "b.jpg").map { name ->
            val plain = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
            val exif = byteArrayOf(-1, -31, 0, 16) + "Exif\u0000\u0000MM\u0000*\u0000\u0000\u0000\u0008".toByteArray(Charsets.ISO_8859_1)
            File(host, name).apply { writeBytes(plain.copyOf(2) + exif + plain.copyOfRange(2, plain.size)) }
        }
        val save = File(host, "saved").apply { mkdirs() }

        val screen = RunApp.start(jpegs, save)

        assertEquals("Sources: One image | Several images | A folder's images | Paste images", screen[0])
        assertEquals("Status: 2 of 2 images saved to Clean", screen[1])
        assertEquals(listOf("a.jpg", "b.jpg"), save.list()!!.sorted())
        assertFalse(save.listFiles()!!.any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Exif") })
    }
}
