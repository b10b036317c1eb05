package com.none.tom.exiferaser.main.business

import android.net.Uri
import android.os.Environment
import androidx.datastore.preferences.core.edit
import app.cachestore.ProtoSerializer
import app.cachestore.SerializerPair
import app.cachestore.protoDataStore
import app.documentFolder
import app.exif.jobs.Action
import app.exif.jobs.AutoDeleteLoaded
import app.exif.jobs.FlagLoaded
import app.exif.jobs.ImageSourcesLoaded
import app.exif.jobs.MainState
import app.exif.jobs.NavigateToSelection
import app.exif.jobs.NavigateToSelectionSavePath
import app.exif.jobs.PickFolder
import app.exif.jobs.PickImage
import app.exif.jobs.PickImages
import app.exif.jobs.ReportUsage
import app.exif.jobs.Store
import app.media.createAppSettings
import app.media2.EntryPositions
import app.media2.FallbackPosition
import app.media2.PrimaryPosition
import app.media2.SecondaryPosition
import app.media2.TertiaryPosition
import app.registerDocumentsProvider
import com.squareup.wire.AnyMessage
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val settings = createAppSettings(context, Dispatchers.IO)
    private val sources = protoDataStore<EntryPositions>(context, ProtoSerializer(), Dispatchers.IO)
    private val kinds = listOf(PrimaryPosition.ADAPTER.typeUrl, SecondaryPosition.ADAPTER.typeUrl, TertiaryPosition.ADAPTER.typeUrl, FallbackPosition.ADAPTER.typeUrl)

    @Before
    fun servePickedFolders() = registerDocumentsProvider()

    /** Built as the app builds it; the image sources load as it starts. */
    private fun viewModel() = MainViewModel(settings, SerializerPair(sources, Dispatchers.IO)).apply { after() }

    /** Runs block's intents to their end: the state then, and the side effects they posted. */
    private fun MainViewModel.after(block: MainViewModel.() -> Unit = {}): Pair<MainState, List<Action>> = runBlocking {
        block()
        container.stateFlow.first() // The screen's first look starts the container: the sources load.
        container.joinIntents()
        val effects = mutableListOf<Action>()
        // They wait in orbit's channel: a collector started at once takes them all before it first suspends.
        launch(start = CoroutineStart.UNDISPATCHED) { container.sideEffectFlow.toList(effects) }.cancel()
        container.stateFlow.value to effects
    }

    private val MainState.order get() = imageSources.map { (it as AnyMessage).typeUrl }

    @Test
    fun sourcesLoadInTheStoredOrderOrTheDefaultOneOrNoneFromAnUnreadableStore() {
        // A folder where the store's file should be: the read fails, and the load still ends, with no sources.
        val file = File(context.filesDir, "entry_positions.pb").apply { mkdirs() }
        val unreadable = MainViewModel(settings, SerializerPair(sources, Dispatchers.IO)).after()
        assertEquals(MainState(emptyList<Any>(), false, false) to listOf(AutoDeleteLoaded(false)), unreadable)
        file.delete()

        val fresh = MainViewModel(settings, SerializerPair(sources, Dispatchers.IO)).after()
        assertEquals(kinds, fresh.first.order)
        assertEquals(MainState(fresh.first.imageSources, false, false), fresh.first)
        assertEquals(listOf(ImageSourcesLoaded, AutoDeleteLoaded(false)), fresh.second)

        runBlocking {
            settings.dataStore.edit { it[settings.legacyImageSelection] = true; it[settings.autoDelete] = true }
            // The secondary kind has no stored position: it keeps its default place.
            sources.updateData { EntryPositions(PrimaryPosition(2), null, TertiaryPosition(0), FallbackPosition(3), ByteString.EMPTY) }
        }
        val (stored, effects) = MainViewModel(settings, SerializerPair(sources, Dispatchers.IO)).after()
        assertEquals(listOf(kinds[2], kinds[1], kinds[0], kinds[3]), stored.order)
        assertTrue(stored.legacyImageSelection)
        assertFalse(stored.loading)
        assertEquals(listOf(ImageSourcesLoaded, AutoDeleteLoaded(true)), effects)
    }

    @Test
    fun pickedSourcesGetTheOpenFolderUnlessForcedOrAlreadyLoading() {
        val open = documentFolder("Pictures")
        runBlocking { settings.replaceOpenPath(open, Uri.EMPTY) }
        val vm = viewModel()
        val runs = listOf<MainViewModel.() -> Unit>(
            { choosePrimarySource() }, { chooseSecondarySource() }, { chooseTertiarySource() }, { processFlag() }, { reportShortcut("scan") },
        ).map { vm.after(it) }
        val posted = listOf(PickImage(open), PickImages(open), PickFolder(open), FlagLoaded(false), ReportUsage("scan"))
        assertEquals(posted, runs.flatMap { it.second })
        assertTrue(runs.none { it.first.loading })

        assertEquals(emptyList<Action>(), vm.after { choosePrimarySource(force = true) }.second)
        // A flag load under way: the picked source waits.
        vm.after { intent { Store(this).reduce(Action.FlagLoadingStarted) } }
        val (loading, none) = vm.after { chooseTertiarySource() }
        assertTrue(loading.loading)
        assertEquals(emptyList<Action>(), none)
    }

    @Test
    fun chosenImagesGoToTheSavedFolderOnlyWhenItsSettingIsOnAndItResolves() {
        val save = documentFolder("Clean")
        runBlocking { settings.replaceSavePath(save, Uri.EMPTY) }
        val vm = viewModel()
        fun chosen(force: Boolean = false) = vm.after { imagesChosen(force) }.second
        assertEquals(listOf(NavigateToSelectionSavePath.INSTANCE), chosen())

        runBlocking { settings.dataStore.edit { it[settings.savePathSelectionSkip] = true } }
        assertEquals(listOf(NavigateToSelection(save)), chosen())
        assertEquals(listOf(NavigateToSelection(Uri.EMPTY)), chosen(force = true))
        assertEquals(listOf(FlagLoaded(true)), vm.after { processFlag() }.second)

        File(Environment.getExternalStorageDirectory(), "Clean").delete()
        assertEquals(listOf(NavigateToSelectionSavePath.INSTANCE), chosen())
    }

    @Test
    @OptIn(InternalCoroutinesApi::class)
    fun aSwapIsStoredForTheNextViewModelAndAnIndexOutOfRangeFailsAsCollectionsSwap() {
        val vm = viewModel()
        val (swapped, effects) = vm.after { swapImageSources(0, 3) }
        val order = listOf(kinds[3], kinds[1], kinds[2], kinds[0])
        assertEquals(order, swapped.order)
        assertEquals(emptyList<Action>(), effects)
        assertEquals(order, viewModel().container.stateFlow.value.order)

        val stored = runBlocking { sources.data.first() }
        val failed = vm.swapImageSources(1, 4)
        runBlocking { failed.join() }
        val expected = runCatching { Collections.swap(MutableList(4) { it }, 1, 4) }.exceptionOrNull()!!
        val failure = failed.getCancellationException().cause!!
        assertEquals(expected.javaClass to expected.message, failure.javaClass to failure.message)
        assertEquals(swapped, vm.container.stateFlow.value)
        assertEquals(stored, runBlocking { sources.data.first() })
    }
}
