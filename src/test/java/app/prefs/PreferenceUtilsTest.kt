/*
 * Checks that deletePreferences removes a shared-preferences file from the data directory, and
 * that it returns true even when the named file never existed. Also checks that the app's own
 * dimension resources load under Robolectric.
 */
package app.prefs

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.none.tom.exiferaser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferenceUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun deletesAnExistingPreferencesFileAndAnswersForAMissingOne() {
        context.getSharedPreferences("old", Context.MODE_PRIVATE).edit().putBoolean("auto_delete", true).commit()
        val file = File(context.dataDir, "shared_prefs/old.xml")
        assertTrue(file.exists())

        assertTrue(PreferenceUtilsKt.deletePreferences(context, "old"))
        assertFalse(file.exists())
        assertTrue(PreferenceUtilsKt.deletePreferences(context, "never_written"))
    }

    @Test
    fun readsTheAppsOwnResources() {
        val width = context.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)
        // The keyline width is expected to be 1 dp, converted to pixels by the display density.
        assertEquals(1f * context.resources.displayMetrics.density, width, 0f)
    }
}
