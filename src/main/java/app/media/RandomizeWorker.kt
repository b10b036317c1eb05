/*
 * Builds the edit transform with editBlock from the invoker and the flag, then suspends until
 * DataStore's edit call returns.
 */
package app.media

import androidx.datastore.preferences.core.edit

/** Writes the randomize-file-names setting (RandomizeFileNamesCallbackInvoker). */
class RandomizeWorker(
    private val helper: AppSettings,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        helper.dataStore.edit(editBlock(RandomizeFileNamesCallbackInvoker(helper, enabled, null)))
    }
}
