/*
 * Checks the settings screen end to end. It reads each row's title and value from the settings
 * RecyclerView, clicks rows to change values, and waits for the changes to show and, for night
 * mode, to reach UiModeManager. Reads poll because updates arrive asynchronously, and on timeout
 * the polling helper returns the last rows so a failed assertion shows what was on screen.
 */
package app

import android.app.UiModeManager
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.none.tom.exiferaser.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun showsEverySettingAndChangesOneThroughItsViewModel() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.settings)!!
        fun rows(): List<String> {
            ShadowLooper.idleMainLooper()
            // Measuring and laying out at 1080 by 2400 makes the list bind its rows. All ten rows
            // must be children for the indices used below to exist.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2400, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            return (0 until list.childCount).map { index ->
                listOf(android.R.id.text1, android.R.id.text2).joinToString(": ") { list.getChildAt(index).findViewById<TextView>(it)!!.text }
            }
        }
        // Polls up to 500 times, about 20 ms apart. On timeout it still returns the current rows,
        // so the assertion that follows reports them.
        fun until(done: (List<String>) -> Boolean): List<String> {
            repeat(500) { rows().let { if (done(it)) return it }; Thread.sleep(20) }
            return rows()
        }

        val shown = until { it.size == 10 }
        assertEquals("Default folder to open: Not set", shown[0])
        assertEquals("Delete originals after saving: Off", shown[4])
        assertEquals("Night mode: Follow system", shown[9])

        // Row 4 toggles from Off to On. Row 9 cycles Follow system, Light, Dark, then back to
        // Follow system, so each later click moves it one step.
        list.getChildAt(4).performClick()
        list.getChildAt(9).performClick()
        val changed = until { it[4].endsWith("On") && it[9].endsWith("Light") }
        assertEquals(listOf("Delete originals after saving: On", "Night mode: Light"), listOf(changed[4], changed[9]))

        // Each chosen mode becomes the app's own on the device, and a fresh start applies the stored one again.
        val manager = activity.getSystemService(UiModeManager::class.java)!!
        // Waits until both the row text and the manager's application night mode match. It returns
        // the pair so that one assertion checks both.
        fun applied(name: String, mode: Int) =
            until { it[9].endsWith(name) && shadowOf(manager).applicationNightMode == mode }[9] to shadowOf(manager).applicationNightMode
        assertEquals("Night mode: Light" to UiModeManager.MODE_NIGHT_NO, applied("Light", UiModeManager.MODE_NIGHT_NO))
        list.getChildAt(9).performClick()
        assertEquals("Night mode: Dark" to UiModeManager.MODE_NIGHT_YES, applied("Dark", UiModeManager.MODE_NIGHT_YES))
        // Setting another mode directly and then rerunning the application's onCreate shows that
        // the stored Dark is read and applied again at start.
        manager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
        activity.application.onCreate()
        assertEquals("Night mode: Dark" to UiModeManager.MODE_NIGHT_YES, applied("Dark", UiModeManager.MODE_NIGHT_YES))
        list.getChildAt(9).performClick()
        assertEquals("Night mode: Follow system" to UiModeManager.MODE_NIGHT_AUTO, applied("system", UiModeManager.MODE_NIGHT_AUTO))
    }
}
