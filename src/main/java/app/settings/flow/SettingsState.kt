/*
 * Holds the settings screen state as one immutable value that intents replace with copy, together
 * with the reducer factory that the boolean setters share. The defaults apply until LoadSettings
 * reduces, with Uri.EMPTY for folders not yet read. LoadSettings fills the fields by position, so
 * their order must not change.
 */
package app.settings.flow

import android.net.Uri
import app.settings.DefaultNightMode
import org.orbitmvi.orbit.syntax.IntentContext

/** The settings screen's state: every setting that AppSettings reads, the folders as their uris. */
data class SettingsState(
    val defaultPathOpen: Uri = Uri.EMPTY,
    val defaultPathSave: Uri = Uri.EMPTY,
    val savePathSelectionSkip: Boolean = false,
    val imageShareByDefault: Boolean = false,
    val autoDelete: Boolean = false,
    val imageOrientation: Boolean = false,
    val randomizeFileNames: Boolean = false,
    val legacyImageSelection: Boolean = false,
    val defaultDisplayNameSuffix: String = "",
    val nightMode: Int = DefaultNightMode,
)

/**
 * The reducer of a boolean setting's intent: kind names the setting that the intent's writer
 * writes (2 SetSavePathSelectionSkip, 3 SetImageShareByDefault, 4 SetAutoDelete, 5 SetImageOrientation,
 * 6 SetRandomizeFileNames, 7 SetLegacyImageSelection), and flag is its new value.
 */
fun BooleanSettingFunction(kind: Int, flag: Boolean): IntentContext<SettingsState>.() -> SettingsState = {
    when (kind) {
        // Each branch copies one field and keeps the rest. Any other kind, such as 1 or 8, returns
        // the state unchanged.
        2 -> state.copy(savePathSelectionSkip = flag)
        3 -> state.copy(imageShareByDefault = flag)
        4 -> state.copy(autoDelete = flag)
        5 -> state.copy(imageOrientation = flag)
        6 -> state.copy(randomizeFileNames = flag)
        7 -> state.copy(legacyImageSelection = flag)
        else -> state
    }
}
