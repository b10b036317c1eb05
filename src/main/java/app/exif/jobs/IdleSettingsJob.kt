/*
 * Two reducers that each clear one default folder in SettingsState, keeping every other field as
 * copy leaves it.
 */
package app.exif.jobs

import android.net.Uri
import app.settings.flow.SettingsState
import org.orbitmvi.orbit.syntax.IntentContext

/** ResetUriSetting's reducer: the default open folder is cleared from the state. */
object IdleSettingsJob : (IntentContext<SettingsState>) -> SettingsState {
    /**
     * Setting Uri.EMPTY rather than null keeps the field non-null while reading as unset.
     */
    override fun invoke(context: IntentContext<SettingsState>) = context.state.copy(defaultPathOpen = Uri.EMPTY)
}

/** ResetAltUriSetting's reducer: the default save folder is cleared from the state. */
object IdleAltSettingsJob : (IntentContext<SettingsState>) -> SettingsState {
    override fun invoke(context: IntentContext<SettingsState>) = context.state.copy(defaultPathSave = Uri.EMPTY)
}
