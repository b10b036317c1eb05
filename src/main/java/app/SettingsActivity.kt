/*
 * Shows every setting as a row rebuilt from each SettingsState, and every row's action calls
 * SettingsViewModel, whose next state redraws the list. Flags toggle by setting the opposite of
 * the shown value, folder rows open a tree picker whose result is stored by request code, and the
 * night-mode row steps through the values in resources. The collection scope ends in onDestroy.
 */
package app

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.CarouselItemDecoration
import app.media2.HiltComponentActivity
import app.settings.flow.SettingsState
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The settings screen: every setting in a divided list, each changed through SettingsViewModel. */
class SettingsActivity : HiltComponentActivity() {
    private val scope = MainScope()
    private lateinit var viewModel: SettingsViewModel
    /**
     * simple_list_item_2 provides the text1 and text2 views that RowAdapter fills with a row's
     * title and value.
     */
    private val adapter = RowAdapter(android.R.layout.simple_list_item_2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        val list = findViewById<RecyclerView>(R.id.settings)!!
        list.layoutManager = LinearLayoutManager(this)
        // The divider form of the decoration.
        list.addItemDecoration(CarouselItemDecoration(this))
        list.adapter = adapter
        // The night-mode name is read again on each state, so the shown name follows the stored
        // mode.
        scope.launch { viewModel.container.stateFlow.collect { adapter.rows = rows(it, viewModel.settings.getNightModeName()) } }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun rows(state: SettingsState, nightModeName: String): List<RowAdapter.Row> {
        // night_mode_values gives the stored modes in the order the row cycles through them.
        val modes = resources.getIntArray(R.array.night_mode_values)
        // indexOf returns -1 when the stored mode is not in the array, and the next click then
        // sets the first value, since (-1 + 1) % size is 0.
        val mode = modes.indexOf(state.nightMode)
        return listOf(
            folder(R.string.default_path_open, state.defaultPathOpen, PICK_OPEN) { viewModel.resetUriSetting() },
            folder(R.string.default_path_save, state.defaultPathSave, PICK_SAVE) { viewModel.resetAltUriSetting() },
            flag(R.string.save_path_selection_skip, state.savePathSelectionSkip, viewModel::setSavePathSelectionSkip),
            flag(R.string.image_share_by_default, state.imageShareByDefault, viewModel::setImageShareByDefault),
            flag(R.string.auto_delete, state.autoDelete, viewModel::setAutoDelete),
            flag(R.string.image_orientation, state.imageOrientation, viewModel::setImageOrientation),
            flag(R.string.randomize_file_names, state.randomizeFileNames, viewModel::setRandomizeFileNames),
            flag(R.string.legacy_image_selection, state.legacyImageSelection, viewModel::setLegacyImageSelection),
            RowAdapter.Row(getString(R.string.default_display_name_suffix), state.defaultDisplayNameSuffix, {
                // The dialog starts from the current suffix. Only OK stores the edited text, and
                // an empty text is stored too.
                val input = EditText(this).apply { setText(state.defaultDisplayNameSuffix) }
                AlertDialog.Builder(this).setTitle(R.string.default_display_name_suffix).setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.setDefaultDisplayNameSuffix(input.text.toString()) }
                    .show()
            }),
            RowAdapter.Row(getString(R.string.night_mode), nightModeName, {
                // Steps to the next mode and wraps around; with three values, index 2 goes to (2 +
                // 1) % 3 = 0.
                viewModel.setNightMode(modes[(mode + 1) % modes.size])
            }),
        )
    }

    /**
     * A click sets the opposite of the value the row was built with; for example, a row shown as
     * on sets false.
     */
    private fun flag(title: Int, value: Boolean, set: (Boolean) -> Unit) =
        RowAdapter.Row(getString(title), getString(if (value) R.string.on else R.string.off), { set(!value) })

    /** A click picks the folder, a long click resets it. */
    private fun folder(title: Int, uri: Uri, request: Int, reset: () -> Unit) = RowAdapter.Row(
        getString(title), if (uri == Uri.EMPTY) getString(R.string.not_set) else DocumentsContract.getTreeDocumentId(uri),
        { startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), request) }, reset
    )

    @Deprecated("The framework's result call, which ComponentActivity 1.5 still hands on.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that carries no Uri changes nothing.
        val uri = data?.data ?: return
        // Any code other than PICK_OPEN goes to setAltUriSetting, the setter for the save row,
        // whose reset is resetAltUriSetting.
        if (requestCode == PICK_OPEN) viewModel.setUriSetting(uri) else viewModel.setAltUriSetting(uri)
    }

    private companion object {
        /**
         * These request codes tell the open-folder result from the save-folder result.
         */
        const val PICK_OPEN = 1
        const val PICK_SAVE = 2
    }
}
