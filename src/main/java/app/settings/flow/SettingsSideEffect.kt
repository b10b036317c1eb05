/*
 * Declares the sealed family of one-shot results the settings view model posts. Because it is
 * sealed, its implementations all live in this module and package, so a when over them can be
 * exhaustive.
 */
package app.settings.flow

import android.net.Uri

/**
 * What the settings screen's intents post: a load posts the value it read, a set or reset whether
 * the store took it (false: the state was left as it was).
 */
sealed interface SettingsSideEffect

/**
 * The load results carry the value that was read. The Alt ones concern the save folder, as
 * SetAltUriSetting shows.
 */
data class LoadAltUriResult(val uri: Uri) : SettingsSideEffect
data class LoadIntResult(val value: Int) : SettingsSideEffect
data class LoadStringResult(val value: String) : SettingsSideEffect
/**
 * have is whether the store accepted the change to the save folder.
 */
data class ResetAltResult(val have: Boolean) : SettingsSideEffect
data class SetAltResult(val have: Boolean) : SettingsSideEffect
data class SuccessResult(val success: Boolean) : SettingsSideEffect
/** Whether the store refused the value (true: the state was left as it was). */
data class FailureResult(val error: Boolean) : SettingsSideEffect
data class SetFlagResult(val flag: Boolean) : SettingsSideEffect
data class VerifyResult(val flag: Boolean) : SettingsSideEffect
data class CopyResult(val flag: Boolean) : SettingsSideEffect
data class ScanResult(val flag: Boolean) : SettingsSideEffect
data class SetStringResult(val success: Boolean) : SettingsSideEffect
data class SetIntResult(val success: Boolean) : SettingsSideEffect
