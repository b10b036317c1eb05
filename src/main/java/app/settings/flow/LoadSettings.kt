/*
 * Builds one complete SettingsState from the store and puts it in place with a single reduce, so
 * the screen sees one update rather than one per setting.
 */
package app.settings.flow

import app.settings.DefaultNightMode
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Reads every setting once (the folders as their resolved uris) into the state; posts nothing. */
suspend fun SettingsViewModel.LoadSettings(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    // The arguments are positional and must stay in SettingsState's field order. nightMode falls
    // back to DefaultNightMode when the store holds none.
    val loaded = SettingsState(
        settings.getOpenPathUri(),
        settings.getSavePathUri(),
        settings.savePathSelectionSkipFlow.first(),
        settings.imageShareByDefaultFlow.first(),
        settings.autoDeleteFlow.first(),
        settings.imageOrientationFlow.first(),
        settings.randomizeFileNamesFlow.first(),
        settings.legacyImageSelectionFlow.first(),
        settings.defaultDisplayNameSuffixFlow.first(),
        settings.nightModeFlow.first() ?: DefaultNightMode,
    )
    operation.reduce { loaded }
}
