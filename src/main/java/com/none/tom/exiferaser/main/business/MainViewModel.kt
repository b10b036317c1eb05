/*
 * Backs the main screen with an orbit container holding the image sources and two flags. Each
 * public function starts one intent that either runs a job from app.exif.jobs or posts an Action
 * straight to the screen. Jobs receive a Store built around the intent's syntax. A reordering is
 * both kept in state and written to the EntryPositions store.
 */
package com.none.tom.exiferaser.main.business

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cachestore.EntryGroupingLambda
import app.cachestore.SerializerPair
import app.exif.jobs.Action
import app.exif.jobs.Handle
import app.exif.jobs.NavigateToHelp
import app.exif.jobs.NavigateToSettings
import app.exif.jobs.PasteImages
import app.exif.jobs.PasteImagesNone
import app.exif.jobs.ReceivedImage
import app.exif.jobs.ReceivedImages
import app.exif.jobs.ImageSource
import app.exif.jobs.MainState
import app.exif.jobs.PrimaryUriJob
import app.exif.jobs.ProcessFlagJob
import app.exif.jobs.RefreshPagesJob
import app.exif.jobs.SecondaryUriJob
import app.exif.jobs.SendStatusJob
import app.exif.jobs.Store
import app.exif.jobs.SwapItemsJob
import app.exif.jobs.TertiaryUriJob
import app.exif.jobs.ValidateUriJob
import app.media.AppSettings
import app.media2.EntryPositions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container

/**
 * The main screen: an orbit container of MainState posting Actions, whose intents run the jobs of
 * app.exif.jobs on a Store. settings is the app's settings store, serializerPair the image-source
 * order store (EntryPositions) with its dispatcher.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val settings: AppSettings,
    val serializerPair: SerializerPair,
) : ViewModel(), ContainerHost<MainState, Action> {

    /** The repository ProcessFlagJob loads its flag from: the settings store (one store a file). */
    val documentRepository: AppSettings get() = settings

    /** The image sources are loaded when the container starts. */
    override val container = viewModelScope.container<MainState, Action>(MainState(emptyList<ImageSource>(), false, false)) {
        // RefreshPagesJob receives the view model and the creation syntax wrapped in a Store, the
        // same way start does for later intents.
        RefreshPagesJob(this@MainViewModel)(Store(this))
    }

    /**
     * Each job is built with its arguments first and then run here through its invoke, with the
     * intent's syntax wrapped in a Store.
     */
    private fun start(job: suspend (Store) -> Unit) = intent { job(Store(this)) }

    /** A source was picked: its picker is to open at the default open folder (not when forced or loading). */
    fun choosePrimarySource(force: Boolean = false) = start(PrimaryUriJob(force, this)::invoke)
    /**
     * The second and third sources work like the first, through SecondaryUriJob and TertiaryUriJob
     * with the same force parameter.
     */
    fun chooseSecondarySource(force: Boolean = false) = start(SecondaryUriJob(force, this)::invoke)
    fun chooseTertiarySource(force: Boolean = false) = start(TertiaryUriJob(force, this)::invoke)

    /** Loads the repository's flag (the save-path selection skip) for the screen. */
    fun processFlag() = start(ProcessFlagJob(this)::invoke)

    /** Images were chosen: on to the saved folder when it is to be used, else to choosing one (force: choosing). */
    fun imagesChosen(force: Boolean = false) = start(ValidateUriJob(force, this)::invoke)

    /** Two sources were reordered: the swapped order is shown and stored. */
    @Suppress("UNCHECKED_CAST")
    fun swapImageSources(fromIndex: Int, toIndex: Int) = intent {
        // This is a mutable copy, so the job works on it and not on the state's own list. The same
        // list then goes to the store, so the stored order is whatever the job left in it.
        val items = (state.imageSources as List<ImageSource>).toMutableList()
        // The store is written only after the job returns, so a job that throws leaves nothing
        // stored.
        SwapItemsJob(items, fromIndex, toIndex)(Store(this))
        (serializerPair.serializer as DataStore<EntryPositions>)
            .updateData(EntryGroupingLambda(items, null) as suspend (EntryPositions) -> EntryPositions)
    }

    /** A shortcut was used: it is reported. */
    fun reportShortcut(shortcutAction: String) = start(SendStatusJob(shortcutAction)::invoke)

    // The screen's own events, handed back as the actions the screen handles.
    fun openSettings() = intent { postSideEffect(NavigateToSettings.INSTANCE) }
    fun openHelp() = intent { postSideEffect(NavigateToHelp.INSTANCE) }
    /**
     * An empty paste posts PasteImagesNone instead of an empty PasteImages.
     */
    fun paste(uris: List<Uri>) = intent { postSideEffect(if (uris.isEmpty()) PasteImagesNone.INSTANCE else PasteImages(uris)) }
    /**
     * Exactly one Uri posts ReceivedImage with that Uri. No Uris, or two or more, post
     * ReceivedImages with the whole list.
     */
    fun receive(uris: List<Uri>) = intent { postSideEffect(uris.singleOrNull()?.let(::ReceivedImage) ?: ReceivedImages(uris)) }
    /**
     * This posts the shortcut for the screen to act on, whereas reportShortcut runs SendStatusJob.
     */
    fun handleShortcut(shortcutAction: String) = intent { postSideEffect(Handle(shortcutAction)) }
}
