package app.settings.flow

import app.settings.DefaultNightMode
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SettingsViewModel.LoadIntSetting(operation: SimpleSyntax<SettingsState, SettingsSideEffect>) {
    // first() reads one value only. A null value falls back to DefaultNightMode
    // instead of being posted.
    val result = settings.nightModeFlow.first() ?: DefaultNightMode
    operation.postSideEffect(LoadIntResult(result))
}
