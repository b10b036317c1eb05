package app.settings

import android.content.Context.MODE_PRIVATE
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.net.Uri
import app.documentFolder
import app.media.createAppSettings
import app.registerDocumentsProvider
import app.settings.flow.*
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun servePickedFolders() = registerDocumentsProvider()

    /** The state once the container has started and its load has run. */
    private fun SettingsViewModel.loaded() = runBlocking {
        container.stateFlow.first()
        container.joinIntents()
        container.stateFlow.value
    }

    /**
     * Runs the intents one after another, each leaving the state as a view model on the same store
     * loads it, and returns the side effects that they posted.
     */
    private fun SettingsViewModel.post(vararg intents: SettingsViewModel.() -> Job): List<SettingsSideEffect> {
        intents.forEach {
            runBlocking { it().join() }
            assertEquals(SettingsViewModel(settings).loaded(), container.stateFlow.value)
        }
        return runBlocking { container.sideEffectFlow.take(intents.size).toList() }
    }

    @Test
    fun loadsEverySettingThenPostsEachLoadAndResetsTheFolders() {
        val open = documentFolder("Pictures")
        val save = documentFolder("Clean")
        app.getSharedPreferences(app.packageName + "_preferences", MODE_PRIVATE).edit()
            .putBoolean("save_path_selection_skip", true).putBoolean("auto_delete", true)
            .putBoolean("randomize_file_names", true).putString("default_display_name_suffix", "_old")
            .putInt("night_mode", 2).putString("default_path_open", open.toString())
            .putString("default_path_save", save.toString()).commit()
        app.contentResolver.takePersistableUriPermission(open, FLAG_GRANT_READ_URI_PERMISSION)
        val readWrite = FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
        app.contentResolver.takePersistableUriPermission(save, readWrite)
        val vm = SettingsViewModel(createAppSettings(app, Dispatchers.IO))

        val state = SettingsState(open, save, true, false, true, false, true, false, "_old", 2)
        assertEquals(state, vm.loaded())
        assertEquals(
            listOf(LoadUriResult(open), LoadAltUriResult(save), LoadIntResult(2), LoadStringResult("_old")),
            vm.post({ loadUriSetting() }, { loadAltUriSetting() }, { loadIntSetting() }, { loadStringSetting() })
        )

        assertEquals(
            listOf(FlagOffAction(true), ResetAltResult(true)), vm.post({ resetUriSetting() }, { resetAltUriSetting() })
        )
        assertEquals(state.copy(defaultPathOpen = Uri.EMPTY, defaultPathSave = Uri.EMPTY), vm.container.stateFlow.value)
        assertEquals(emptyList<Any>(), app.contentResolver.persistedUriPermissions)
    }

    @Test
    fun setsEachSettingInTheStateAndTheStore() {
        val vm = SettingsViewModel(createAppSettings(app, Dispatchers.IO))
        assertEquals(SettingsState(), vm.loaded())
        val open = documentFolder("Pictures")
        val save = documentFolder("Clean")

        assertEquals(
            listOf(
                LoadIntResult(DefaultNightMode), FlagOnAction(true), SetAltResult(true),
                SuccessResult(true), FailureResult(false), SetFlagResult(true), VerifyResult(true),
                CopyResult(true), ScanResult(true), SetStringResult(true), SetIntResult(true)
            ),
            vm.post(
                { loadIntSetting() }, { setUriSetting(open) }, { setAltUriSetting(save) },
                { setSavePathSelectionSkip(true) }, { setImageShareByDefault(true) }, { setAutoDelete(true) },
                { setImageOrientation(true) }, { setRandomizeFileNames(true) }, { setLegacyImageSelection(true) },
                { setDefaultDisplayNameSuffix("_clean") }, { setNightMode(2) }
            )
        )
        val state = SettingsState(open, save, true, true, true, true, true, true, "_clean", 2)
        assertEquals(state, vm.container.stateFlow.value)
    }

    @Test
    fun aFailedWritePostsFalseAndLeavesTheState() {
        // A folder where the store's file should be: the store can be neither read nor written.
        File(app.filesDir, "datastore/settings.preferences_pb").mkdirs()
        val vm = SettingsViewModel(createAppSettings(app, Dispatchers.IO))
        assertEquals(SettingsState(), vm.loaded())
        val folder = documentFolder("Pictures")

        assertEquals(
            listOf(
                FlagOnAction(false), SetAltResult(false), FlagOffAction(false), ResetAltResult(false),
                SuccessResult(false), FailureResult(true), SetFlagResult(false), VerifyResult(false),
                CopyResult(false), ScanResult(false), SetStringResult(false), SetIntResult(false)
            ),
            vm.post(
                { setUriSetting(folder) }, { setAltUriSetting(folder) },
                { resetUriSetting() }, { resetAltUriSetting() },
                { setSavePathSelectionSkip(true) }, { setImageShareByDefault(true) }, { setAutoDelete(true) },
                { setImageOrientation(true) }, { setRandomizeFileNames(true) }, { setLegacyImageSelection(true) },
                { setDefaultDisplayNameSuffix("_clean") }, { setNightMode(2) }
            )
        )
        assertEquals(SettingsState(), vm.container.stateFlow.value)
    }
}
