/*
 * Runs the main screen. MainViewModel's state flow redraws the image-source carousel, and its side
 * effects drive pickers, dialogs and navigation. Images arrive by picker result, share intent,
 * clipboard or a folder's listing. choose writes them into the request DataStore before telling
 * the view model, and save later reads them back from that store. All work runs on one MainScope
 * that onDestroy cancels, so collection and any unfinished save end with the activity.
 */
package app

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cachestore.SerializerBinding
import app.cachestore.UriListRequestMapper
import app.cachestore.UriRequestBuilder
import app.decor.CarouselItemDecoration
import app.decor.DebugKeyline
import app.document.ChildDocumentsFetcher
import app.document.ImageSummary
import app.document.TaskContext
import app.exif.jobs.Action
import app.exif.jobs.Handle
import app.exif.jobs.MainState
import app.exif.jobs.NavigateToHelp
import app.exif.jobs.NavigateToSelection
import app.exif.jobs.NavigateToSelectionSavePath
import app.exif.jobs.NavigateToSettings
import app.exif.jobs.PasteImages
import app.exif.jobs.PasteImagesNone
import app.exif.jobs.PickFolder
import app.exif.jobs.PickImage
import app.exif.jobs.PickImages
import app.exif.jobs.ReceivedImage
import app.exif.jobs.ReceivedImages
import app.exif.jobs.ReportUsage
import app.media.AppSettings
import app.media2.HiltComponentActivity
import app.media2.PrimaryPosition
import app.media2.RequestState
import app.media2.SecondaryPosition
import app.media2.TertiaryPosition
import app.selection.ImageSelection
import com.google.android.material.carousel.CarouselLayoutManager
import com.none.tom.exiferaser.R
import com.none.tom.exiferaser.main.business.MainViewModel
import com.squareup.wire.AnyMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The main screen: the image sources in a carousel. A picked source's images, or the images sent
 * to the app, become the selection requests; once a save folder is known, the selection step saves
 * their clean copies into it. Hilt's component and view-model factory come from its base.
 */
class MainActivity : HiltComponentActivity() {
    @Inject lateinit var settings: AppSettings
    @Inject lateinit var requests: SerializerBinding
    /**
     * Coroutines for state collection, picking results and saving, all on the main thread unless a
     * call switches context itself.
     */
    private val scope = MainScope()
    private lateinit var viewModel: MainViewModel
    /**
     * Holds only the rows built by show from the latest state; nothing here changes them
     * otherwise.
     */
    private val sources = RowAdapter(R.layout.item_source)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Activity-scoped, so the same MainViewModel outlives a configuration change while this
        // activity is recreated around it.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        val carousel = findViewById<RecyclerView>(R.id.carousel)!!
        carousel.layoutManager = CarouselLayoutManager()
        // The keyline form, given the one keyline it draws: the carousel's start.
        carousel.addItemDecoration(CarouselItemDecoration().apply { cachedRect = listOf(DebugKeyline()) })
        carousel.adapter = sources
        // Dragging a source onto another swaps the two.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.START or ItemTouchHelper.END, 0) {
            // Only the view model is told about the move. The rows change when the reordered
            // sources come back through show, since nothing here moves the adapter's items.
            // Returning true tells ItemTouchHelper the move was accepted.
            override fun onMove(view: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                viewModel.swapImageSources(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            // The swipe directions are 0, so no swipe ever reaches this.
            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).attachToRecyclerView(carousel)
        // Every new MainState rebuilds the carousel rows, and each side effect goes once to
        // handle.
        scope.launch { viewModel.container.stateFlow.collect(::show) }
        scope.launch { viewModel.container.sideEffectFlow.collect(::handle) }
        // Only a fresh start reads the launch intent. After recreation the bundle is non-null, so
        // a shared image is not received a second time.
        if (savedInstanceState == null) receive(intent)
    }

    override fun onDestroy() {
        // Cancelling before super stops any collector from touching views that are being torn
        // down.
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The string resource ids double as item ids, which is what onOptionsItemSelected
        // compares.
        menu.add(0, R.string.settings, 0, R.string.settings)
        menu.add(0, R.string.help, 0, R.string.help)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than settings, the help item included, opens help.
        if (item.itemId == R.string.settings) viewModel.openSettings() else viewModel.openHelp()
        return true
    }

    /**
     * Maps each stored source by the type URL of its packed message. The three position types give
     * the image, images and folder rows, and any other type becomes the paste row. Rows keep the
     * stored order, so a completed swap shows up as the new order.
     */
    private fun show(state: MainState) {
        sources.rows = state.imageSources.map {
            when ((it as AnyMessage).typeUrl) {
                PrimaryPosition.ADAPTER.typeUrl -> RowAdapter.Row(getString(R.string.source_image), "", { viewModel.choosePrimarySource() })
                SecondaryPosition.ADAPTER.typeUrl -> RowAdapter.Row(getString(R.string.source_images), "", { viewModel.chooseSecondarySource() })
                TertiaryPosition.ADAPTER.typeUrl -> RowAdapter.Row(getString(R.string.source_folder), "", { viewModel.chooseTertiarySource() })
                else -> RowAdapter.Row(getString(R.string.source_paste), "", ::paste)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun receive(intent: Intent) {
        // A single shared image arrives as one Uri in EXTRA_STREAM, and several arrive as a list.
        // A missing extra is ignored, and a plain launch or a null action does nothing.
        when (intent.action) {
            Intent.ACTION_SEND -> intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { viewModel.receive(listOf(it)) }
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let { viewModel.receive(it) }
            Intent.ACTION_MAIN, null -> Unit
            // Any other action is a shortcut's.
            else -> viewModel.handleShortcut(intent.action!!)
        }
    }

    private fun paste() {
        // Collects the Uri of every clip item and drops items that carry none, such as plain text.
        // No clipboard service or no clip gives an empty list, which still goes to the view model.
        val clip = getSystemService(ClipboardManager::class.java)?.primaryClip
        viewModel.paste(clip?.let { (0 until it.itemCount).mapNotNull { index -> it.getItemAt(index).uri } }.orEmpty())
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun handle(action: Action) {
        // Runs each side effect from the view model once. The pick effects carry the folder the
        // picker should open at. A NavigateToSelection holding Uri.EMPTY has no save folder yet,
        // so one is picked first and its result leads to save.
        when (action) {
            is PickImage -> pick(Intent.ACTION_OPEN_DOCUMENT, action.uri, PICK_IMAGE)
            is PickImages -> pick(Intent.ACTION_OPEN_DOCUMENT, action.uri, PICK_IMAGES)
            is PickFolder -> pick(Intent.ACTION_OPEN_DOCUMENT_TREE, action.uri, PICK_FOLDER)
            is NavigateToSelection -> if (action.savePath == Uri.EMPTY) pickSaveFolder() else save(action.savePath)
            is NavigateToSelectionSavePath -> pickSaveFolder()
            is NavigateToSettings -> startActivity(Intent(this, SettingsActivity::class.java))
            is NavigateToHelp -> AlertDialog.Builder(this).setTitle(R.string.help).setMessage(R.string.help_text).show()
            is PasteImages -> choose(action.uris as List<Uri>)
            is PasteImagesNone -> status(getString(R.string.paste_none))
            is ReceivedImage -> choose(listOf(action.uri))
            is ReceivedImages -> choose(action.uris as List<Uri>)
            is Handle -> {
                // A shortcut runs its source as a tap on it does; one that names no source opens nothing.
                when (action.shortcutAction) {
                    SHORTCUT_IMAGE -> viewModel.choosePrimarySource()
                    SHORTCUT_IMAGES -> viewModel.chooseSecondarySource()
                    SHORTCUT_FOLDER -> viewModel.chooseTertiarySource()
                    // Paste reads the clipboard here directly, so no picker is involved.
                    SHORTCUT_PASTE -> paste()
                }
                // Every shortcut action is reported to the view model, whether or not it matched a
                // source above.
                viewModel.reportShortcut(action.shortcutAction)
            }
            is ReportUsage -> if (Build.VERSION.SDK_INT >= 25) {
                // ShortcutManager exists from API 25. The action string is passed as the id, which
                // the shortcut constants below share.
                getSystemService(ShortcutManager::class.java)?.reportShortcutUsed(action.shortcutAction)
            }
            // The loading, flag and idle reports change nothing on the screen.
            else -> Unit
        }
    }

    @Suppress("DEPRECATION")
    private fun pick(action: String, initial: Uri?, request: Int) {
        // The legacy image selection picks through any app that offers content.
        val legacy = action == Intent.ACTION_OPEN_DOCUMENT && viewModel.container.stateFlow.value.legacyImageSelection
        // With legacy selection on, image picks use GET_CONTENT instead; a folder pick always
        // stays OPEN_DOCUMENT_TREE.
        val intent = Intent(if (legacy) Intent.ACTION_GET_CONTENT else action)
        // Only image picks are limited to image types. Multiple selection is allowed just for
        // PICK_IMAGES, so PICK_IMAGE brings back a single Uri in data.
        if (action == Intent.ACTION_OPEN_DOCUMENT) intent.setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request == PICK_IMAGES)
        // Uri.EMPTY and null both mean no starting folder, so no initial location is passed then.
        if (initial != null && initial != Uri.EMPTY) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initial)
        // The request code comes back in onActivityResult and decides how the result is used.
        startActivityForResult(intent, request)
    }

    /**
     * The save-folder picker always opens at the picker's own default location.
     */
    private fun pickSaveFolder() = pick(Intent.ACTION_OPEN_DOCUMENT_TREE, null, PICK_SAVE)

    @Deprecated("The framework's result call, which ComponentActivity 1.5 still hands on.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not read. A result with no data gives a null uri and an empty choice,
        // which choose ignores.
        val uri = data?.data
        when (requestCode) {
            // Several picked images come in clipData. A single pick may come only in data, which
            // is the fallback; for example, two picks give two Uris from clipData.
            PICK_IMAGES -> choose(data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(uri))
            PICK_IMAGE -> choose(listOfNotNull(uri))
            // The folder's image children are listed with the IO-dispatcher task context, and
            // their Uri strings are parsed back. A null listing gives an empty choice.
            PICK_FOLDER -> if (uri != null) scope.launch {
                val listing = ChildDocumentsFetcher(uri, TaskContext(applicationContext, Dispatchers.IO))(this)
                choose(listing?.uris.orEmpty().map { Uri.parse(it as String) })
            }
            // The picked tree becomes the save folder for the requests already stored.
            PICK_SAVE -> if (uri != null) save(uri)
        }
    }

    /** The chosen images become the selection requests, then the view model checks where they go. */
    @Suppress("UNCHECKED_CAST")
    private fun choose(uris: List<Uri>) {
        // Nothing chosen leaves the stored requests unchanged and the view model is never told.
        if (uris.isEmpty()) return
        scope.launch {
            val store = requests.serializer as DataStore<RequestState>
            // One image is stored as a single request and more as one request list. Both are
            // transforms that updateData applies to the current state; for example, three picked
            // images make one UriListRequestMapper over all three.
            val transform = if (uris.size == 1) UriRequestBuilder(uris[0], false, null) else UriListRequestMapper(uris, null)
            // updateData returns only after the new state is persisted, so the view model hears of
            // the choice only once the requests are in place for save to read.
            store.updateData(transform as suspend (RequestState) -> RequestState)
            viewModel.imagesChosen()
        }
    }

    /** The selection step: the requested images' clean copies go into the tree. */
    @Suppress("UNCHECKED_CAST")
    private fun save(tree: Uri) {
        scope.launch {
            // Reads the latest persisted requests, which choose wrote before the view model asked
            // for a save.
            val state = (requests.serializer as DataStore<RequestState>).data.first()
            // A single request wins over a list. With neither, the list of chosen images is empty.
            val chosen = state.uriRequest?.let(::listOf) ?: state.uriRequestList?.requests.orEmpty()
            // Each progress value updates the status line, for example 2 of 5 saved, with the
            // tree's document id. last waits for the run to finish and throws if the flow emits
            // nothing.
            val saved = ImageSelection(settings, TaskContext(applicationContext, Dispatchers.IO)).save(tree, chosen).onEach {
                status(getString(R.string.saved, it.imagesSaved, it.imagesTotal, DocumentsContract.getTreeDocumentId(tree)))
            }.last()
            // Only the clean copies in the save folder are offered, never the originals.
            val copies = (saved.imageSummaries as List<ImageSummary>).filter { it.copied }.mapNotNull { it.documentUri }
            // Sharing needs both at least one saved copy and the share-by-default setting turned
            // on.
            if (copies.isNotEmpty() && settings.imageShareByDefaultFlow.first()) share(copies)
        }
    }

    private fun share(copies: List<Uri>) {
        // One copy goes as SEND with a single stream, and several go as SEND_MULTIPLE with a list.
        val send = if (copies.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, copies[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(copies))
        // The read grant lets the receiving app open the copies' Uris. The chooser is given no
        // title.
        startActivity(Intent.createChooser(send.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
    }

    private fun status(text: String) {
        // The layout must contain the status view, or the !! throws.
        findViewById<TextView>(R.id.status)!!.text = text
    }

    private companion object {
        /**
         * These request codes route results in onActivityResult and must stay distinct from one
         * another.
         */
        const val PICK_IMAGE = 1
        const val PICK_IMAGES = 2
        const val PICK_FOLDER = 3
        const val PICK_SAVE = 4

        /** The shortcuts' actions and ids, as res/xml/shortcuts.xml declares them. */
        const val SHORTCUT_IMAGE = "com.none.tom.exiferaser.SHORTCUT_IMAGE"
        const val SHORTCUT_IMAGES = "com.none.tom.exiferaser.SHORTCUT_IMAGES"
        const val SHORTCUT_FOLDER = "com.none.tom.exiferaser.SHORTCUT_FOLDER"
        const val SHORTCUT_PASTE = "com.none.tom.exiferaser.SHORTCUT_PASTE"
    }
}
