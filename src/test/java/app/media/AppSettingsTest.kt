/*
 * Exercises the DataStore-backed settings from createAppSettings. Boolean, text and night-mode
 * values are written by the app's task objects and read back from their flows. The open and save
 * folders are checked together with their persisted URI grants, read from the content resolver.
 * Folders come from documentFolder, with the documents provider registered before each test. The
 * tests also cover a revoked grant, a deleted folder, an unreadable file and the move from old
 * shared preferences.
 */
package app.media

import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Environment
import app.documentFolder
import app.registerDocumentsProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val resolver get() = context.contentResolver

    @Before
    fun servePickedFolders() = registerDocumentsProvider()

    /**
     * Reduces each grant to its URI, read flag and write flag, so one comparison checks both kinds
     * of access.
     */
    private fun grants() = resolver.persistedUriPermissions.map { Triple(it.uri, it.isReadPermission, it.isWritePermission) }

    @Test
    fun writesEachSettingAndReadsItBack() = runBlocking {
        val settings = createAppSettings(context, Dispatchers.IO)
        // With nothing stored, the night mode reads as Follow system.
        assertEquals("Follow system", settings.getNightModeName())

        assertTrue(trySaveFlag(settings, true))
        assertTrue(ImageShareByDefaultTask(settings, true)(this))
        assertTrue(AutoDeleteTask(settings, true)(this))
        assertTrue(ImageOrientationTask(settings, true)(this))
        assertTrue(RandomizeTask(settings, true)(this))
        assertTrue(LegacyImageSelectionTask(settings, true)(this))
        assertTrue(DisplayNameSuffixTask(settings, "_clean")(this))
        assertTrue(tryWriteNightMode(settings, 2))
        val flags = listOf(
            settings.savePathSelectionSkipFlow, settings.imageShareByDefaultFlow, settings.autoDeleteFlow,
            settings.imageOrientationFlow, settings.randomizeFileNamesFlow, settings.legacyImageSelectionFlow
        )
        assertEquals(List(6) { true }, flags.map { it.first() })
        assertEquals("_clean", settings.defaultDisplayNameSuffixFlow.first())
        assertEquals(2, settings.nightModeFlow.first())
        assertEquals("Dark", settings.getNightModeName())

        val open = documentFolder("Pictures")
        val save = documentFolder("Clean")
        // Each replace call takes the new folder and the current one and returns true on success.
        // The open folder keeps only a read grant, while the save folder keeps read and write.
        assertTrue(settings.replaceOpenPath(open, settings.getOpenPathUri()))
        assertTrue(settings.replaceSavePath(save, settings.getSavePathUri()))
        assertEquals(open, settings.getOpenPathUri())
        assertEquals(save, settings.getSavePathUri())
        // Both loaders resolve the stored folder to its display name.
        assertEquals("Pictures", resolveUriCoroutine(settings))
        assertEquals("Clean", defaultPathUriLoader(settings))
        assertEquals(setOf(Triple(open, true, false), Triple(save, true, true)), grants().toSet())
    }

    @Test
    fun settingAnotherFolderOrResettingReleasesTheOldGrant() = runBlocking {
        val settings = createAppSettings(context, Dispatchers.IO)
        val first = documentFolder("First")
        val second = documentFolder("Second")
        settings.replaceOpenPath(first, Uri.EMPTY)
        // Passing the current folder as the old one lets its grant be released, so only the second
        // grant remains.
        assertTrue(settings.replaceOpenPath(second, settings.getOpenPathUri()))
        assertEquals(listOf(Triple(second, true, false)), grants())

        // The settings screen's reset: Uri.EMPTY replaces the resolved folder.
        assertTrue(settings.replaceOpenPath(Uri.EMPTY, settings.getOpenPathUri()))
        assertEquals(Uri.EMPTY, settings.getOpenPathUri())
        // An empty folder resolves to an empty name and leaves no grant behind.
        assertEquals("", resolveUriCoroutine(settings))
        assertEquals(emptyList<Any>(), grants())
    }

    @Test
    fun aRevokedOrDeletedFolderResolvesToEmpty() = runBlocking {
        val settings = createAppSettings(context, Dispatchers.IO)
        val open = documentFolder("Revoked")
        val save = documentFolder("Deleted")
        settings.replaceOpenPath(open, Uri.EMPTY)
        settings.replaceSavePath(save, Uri.EMPTY)

        resolver.releasePersistableUriPermission(open, FLAG_GRANT_READ_URI_PERMISSION)
        // getOpenPathUri gives Uri.EMPTY once the grant is gone, even though openPathFlow still
        // holds the stored URI. The save folder likewise reads as empty once its directory is
        // deleted.
        assertEquals(Uri.EMPTY, settings.getOpenPathUri())
        File(Environment.getExternalStorageDirectory(), "Deleted").delete()
        assertEquals(Uri.EMPTY, settings.getSavePathUri())
        assertEquals(open, settings.openPathFlow.first())
    }

    @Test
    fun aFailedReadGivesTheDefaults() = runBlocking {
        // A file that is not a preferences file makes every read give its default: false, an empty
        // suffix, no night mode and no open folder.
        File(context.filesDir, "datastore").mkdirs()
        File(context.filesDir, "datastore/settings.preferences_pb").writeText("not a preferences file")
        val settings = createAppSettings(context, Dispatchers.IO)

        assertFalse(settings.randomizeFileNamesFlow.first())
        assertEquals("", settings.defaultDisplayNameSuffixFlow.first())
        assertEquals(null, settings.nightModeFlow.first())
        assertEquals(Uri.EMPTY, settings.getOpenPathUri())
    }

    @Test
    fun migrationMovesOldPreferencesThenDeletesThem() = runBlocking {
        // The old values sit in the default shared-preferences file named after the package. After
        // the settings are created, the values show in the flows and the XML file is gone.
        val name = context.packageName + "_preferences"
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            .putBoolean("auto_delete", true).putString("default_display_name_suffix", "_old").commit()
        val settings = createAppSettings(context, Dispatchers.IO)

        assertTrue(settings.autoDeleteFlow.first())
        assertEquals("_old", settings.defaultDisplayNameSuffixFlow.first())
        assertFalse(File(context.dataDir, "shared_prefs/$name.xml").exists())
    }
}
