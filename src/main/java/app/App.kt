/*
 * Keeps the system's per-app night mode matched to the stored setting for the life of the process.
 * This applies only on API 31 and up, where UiModeManager.setApplicationNightMode exists.
 */
package app

import android.app.Application
import android.app.UiModeManager
import android.os.Build
import app.media.AppSettings
import app.theme.ThemeDefaults
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The application: Hilt's root, whose singleton component each activity's component comes from. */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    @Inject lateinit var settings: AppSettings

    override fun onCreate() {
        // Hilt fills settings during super.onCreate, so this call must come before settings is
        // read.
        super.onCreate()
        // The stored night mode is applied at start and on each change, where the device takes an app's own mode.
        if (Build.VERSION.SDK_INT >= 31) MainScope().launch {
            settings.nightModeFlow.collect {
                getSystemService(UiModeManager::class.java)?.setApplicationNightMode(
                    when (it ?: ThemeDefaults.defaultNightMode) {
                        // A stored 1 selects day and 2 selects night. Null first falls back to the
                        // theme default and then goes through the same mapping, and any other
                        // value, such as 0, follows the system.
                        1 -> UiModeManager.MODE_NIGHT_NO
                        2 -> UiModeManager.MODE_NIGHT_YES
                        else -> UiModeManager.MODE_NIGHT_AUTO
                    }
                )
            }
        }
    }
}
