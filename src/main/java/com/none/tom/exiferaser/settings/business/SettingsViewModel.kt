/*
 * Exposes the settings screen as an orbit container of SettingsState that posts
 * SettingsSideEffect. Each public function starts one intent and hands its syntax to an extension
 * in app.settings.flow. The setter extensions write to the store, reduce the state on success and
 * post the outcome. The view model itself holds only the injected settings store, which the
 * extensions reach through it.
 */
package com.none.tom.exiferaser.settings.business

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.AppSettings
import app.settings.flow.LoadAltUriSetting
import app.settings.flow.LoadIntSetting
import app.settings.flow.LoadSettings
import app.settings.flow.LoadStringSetting
import app.settings.flow.LoadUriSetting
import app.settings.flow.ResetAltUriSetting
import app.settings.flow.ResetUriSetting
import app.settings.flow.SetAltUriSetting
import app.settings.flow.SetAutoDelete
import app.settings.flow.SetImageOrientation
import app.settings.flow.SetImageShareByDefault
import app.settings.flow.SetIntSetting
import app.settings.flow.SetLegacyImageSelection
import app.settings.flow.SetRandomizeFileNames
import app.settings.flow.SetSavePathSelectionSkip
import app.settings.flow.SetStringSetting
import app.settings.flow.SetUriSetting
import app.settings.flow.SettingsSideEffect
import app.settings.flow.SettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container

/**
 * The settings screen's view model: its state holds every setting of the store, loaded when the
 * container starts; each intent loads, sets or resets one setting and posts its result.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(val settings: AppSettings) : ViewModel(), ContainerHost<SettingsState, SettingsSideEffect> {
    /**
     * The container starts from the SettingsState defaults, which the screen may see until
     * LoadSettings has read the store and reduced.
     */
    override val container: Container<SettingsState, SettingsSideEffect> =
        viewModelScope.container(SettingsState()) { LoadSettings(this) }

    fun loadUriSetting() = intent { LoadUriSetting(this) }
    fun loadAltUriSetting() = intent { LoadAltUriSetting(this) }
    fun loadIntSetting() = intent { LoadIntSetting(this) }
    fun loadStringSetting() = intent { LoadStringSetting(this) }
    /**
     * The uri setters swap the open folder (setUriSetting) or the save folder (setAltUriSetting).
     * The matching reset intents take no argument.
     */
    fun setUriSetting(uri: Uri) = intent { SetUriSetting(uri, this) }
    fun setAltUriSetting(uri: Uri) = intent { SetAltUriSetting(uri, this) }
    fun resetUriSetting() = intent { ResetUriSetting(this) }
    fun resetAltUriSetting() = intent { ResetAltUriSetting(this) }
    /**
     * Each boolean setter reaches its own task and its own BooleanSettingFunction kind, from 2 for
     * setSavePathSelectionSkip up to 7 for setLegacyImageSelection.
     */
    fun setSavePathSelectionSkip(flag: Boolean) = intent { SetSavePathSelectionSkip(flag, this) }
    fun setImageShareByDefault(flag: Boolean) = intent { SetImageShareByDefault(flag, this) }
    fun setAutoDelete(flag: Boolean) = intent { SetAutoDelete(flag, this) }
    fun setImageOrientation(flag: Boolean) = intent { SetImageOrientation(flag, this) }
    fun setRandomizeFileNames(flag: Boolean) = intent { SetRandomizeFileNames(flag, this) }
    fun setLegacyImageSelection(flag: Boolean) = intent { SetLegacyImageSelection(flag, this) }
    /**
     * The suffix and night mode setters copy their value straight into the state on success
     * instead of going through BooleanSettingFunction.
     */
    fun setDefaultDisplayNameSuffix(suffix: String) = intent { SetStringSetting(suffix, this) }
    fun setNightMode(mode: Int) = intent { SetIntSetting(mode, this) }
}
