/*
 * Turns a flow of whole Preferences snapshots into a flow of one setting's value, chosen by mode.
 */
package app.media

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector CombinedFlow's modes 0-9 put around the downstream one: each Preferences is emitted
 * as the setting that mode reads, with AppSettings' defaults, in the order of AppSettings' flows.
 */
class CollectorWrapper(
    private val downstream: FlowCollector<Any?>,
    private val settings: AppSettings,
    private val mode: Int
) : FlowCollector<Preferences> {
    /**
     * A missing key falls back to false for the flags, "" for the suffix, and null for the folders
     * and night mode. For example, mode 3 with no save path stored emits null. Any mode outside 0
     * to 8 reads night mode.
     */
    override suspend fun emit(value: Preferences) = downstream.emit(
        when (mode) {
            0 -> value[settings.randomizeFileNames] ?: false
            1 -> value[settings.autoDelete] ?: false
            2 -> value[settings.defaultPathOpen]?.let(Uri::parse)
            3 -> value[settings.defaultPathSave]?.let(Uri::parse)
            4 -> value[settings.imageOrientation] ?: false
            5 -> value[settings.imageShareByDefault] ?: false
            6 -> value[settings.legacyImageSelection] ?: false
            7 -> value[settings.savePathSelectionSkip] ?: false
            8 -> value[settings.defaultDisplayNameSuffix] ?: ""
            else -> value[settings.nightMode]
        }
    )
}
