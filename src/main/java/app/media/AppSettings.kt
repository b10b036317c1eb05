package app.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.theme.ThemeDefaults
import app.util.isDocumentUri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * 应用设置类
 *
 * @param dataStore 数据存储实例
 */
class AppSettings(
    @JvmField val context: Context,
    val dataStore: DataStore<Preferences>,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * These strings are the stored key names, so renaming one leaves values saved earlier unread.
     * Every flow below catches read errors by emitting empty preferences, so a failed read yields
     * the default (false, "" or null) instead of throwing.
     */
    @JvmField val randomizeFileNames = booleanPreferencesKey("randomize_file_names")
    @JvmField val defaultPathOpen = stringPreferencesKey("default_path_open")
    @JvmField val defaultPathSave = stringPreferencesKey("default_path_save")
    @JvmField val autoDelete = booleanPreferencesKey("auto_delete")
    @JvmField val imageOrientation = booleanPreferencesKey("image_orientation")
    @JvmField val imageShareByDefault = booleanPreferencesKey("image_share_by_default")
    @JvmField val defaultDisplayNameSuffix = stringPreferencesKey("default_display_name_suffix")
    @JvmField val legacyImageSelection = booleanPreferencesKey("legacy_image_selection")
    @JvmField val savePathSelectionSkip = booleanPreferencesKey("save_path_selection_skip")
    @JvmField val nightMode = intPreferencesKey("night_mode")

    /**
     * 获取是否需要随机化文件名设置流
     *
     * @return Flow<Boolean> 随机化文件名设置流
     */
    val randomizeFileNamesFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[randomizeFileNames] ?: false }
            .flowOn(dispatcher)

    /**
     * 获取文件删除设置流
     *
     * @return Flow<Boolean> 文件删除设置流
     */
    val autoDeleteFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[autoDelete] ?: false }
            .flowOn(dispatcher)

    /**
     * 获取当前夜间模式对应的名称，找不到时返回默认夜间模式的名称
     *
     * @return String 夜间模式名称
     */
    suspend fun getNightModeName(): String {
        val nightModes by NightModeNames(context.applicationContext)
        // nightModeFlow emits null when no night mode has been saved.
        val nightMode = nightModeFlow.first()
        // First looks for the entry whose value equals the saved mode, then for the entry matching
        // ThemeDefaults.defaultNightMode. If neither is found, the result is "".
        return nightModes.entries.firstOrNull { it.value == nightMode }?.key ?: nightModes.entries.firstOrNull {
            it.value == ThemeDefaults.defaultNightMode
        }?.key ?: ""
    }

    /**
     * 获取打开默认路径设置流
     *
     * @return Flow<Uri?> 打开默认路径设置流
     */
    internal val openPathFlow: Flow<Uri?>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[defaultPathOpen]?.let(Uri::parse) }
            .flowOn(dispatcher)

    /**
     * 获取打开默认Uri
     *
     * @return Uri 打开默认Uri
     */
    suspend fun getOpenPathUri(): Uri {
        // Goes through tryResolveOpenPath, so any failure while resolving is reported and becomes
        // Uri.EMPTY instead of reaching the caller.
        // A cancellation still reaches it.
        return withContext(dispatcher) {
            tryResolveOpenPath(this@AppSettings)
        }
    }

    /**
     * 获取保存默认路径设置流
     *
     * @return Flow<Uri?> 保存默认路径设置流
     */
    internal val savePathFlow: Flow<Uri?>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[defaultPathSave]?.let(Uri::parse) }
            .flowOn(dispatcher)

    /**
     * 获取保存默认Uri
     *
     * @return Uri 保存默认Uri
     */
    suspend fun getSavePathUri(): Uri {
        // Calls ResolveUriAction (the save path's resolver) directly, without the runCatching of
        // ResolveUriTask, so its exceptions reach the caller. Uri.EMPTY still means no usable path.
        return withContext(dispatcher) {
            ResolveUriAction(this@AppSettings)()
        }
    }

    /**
     * 获取图片处理方向设置流
     *
     * @return Flow<Boolean> 图片处理方向设置流
     */
    val imageOrientationFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[imageOrientation] ?: false }
            .flowOn(dispatcher)

    /**
     * 获取图片默认分享设置流
     *
     * @return Flow<Boolean> 图片默认分享设置流
     */
    val imageShareByDefaultFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[imageShareByDefault] ?: false }
            .flowOn(dispatcher)

    /**
     * 是否使用旧版图片多选设置流
     *
     * @return Flow<Boolean> 旧版图片多选设置流
     */
    val legacyImageSelectionFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[legacyImageSelection] ?: false }
            .flowOn(dispatcher)

    /**
     * 是否跳过选择保存路径设置流
     *
     * @return Flow<Boolean> 跳过选择保存路径设置流
     */
    val savePathSelectionSkipFlow: Flow<Boolean>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[savePathSelectionSkip] ?: false }
            .flowOn(dispatcher)

    /**
     * 获取默认显示文件名后缀设置流
     *
     * @return Flow<String> 默认显示文件名后缀设置流
     */
    val defaultDisplayNameSuffixFlow: Flow<String>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[defaultDisplayNameSuffix] ?: "" }
            .flowOn(dispatcher)

    /**
     * 获取夜间模式设置流
     *
     * @return Flow<Int?> 夜间模式设置流
     */
    val nightModeFlow: Flow<Int?>
        get() = dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[nightMode] }
            .flowOn(dispatcher)

    /**
     * 先校验源 Uri，校验失败返回 false；目标 Uri 需要时先处理，再处理源
     */
    suspend fun replaceOpenPath(source: Uri, target: Uri): Boolean {
        // Only document Uris are checked, and any other source goes straight to the store. A failed
        // grant returns false before anything is stored.
        if (isDocumentUri(source) && !takeUriGrant(context.contentResolver, source)) {
            return false
        }
        // releaseUriGrant returns nothing, so the target release always runs before the store but
        // cannot stop it.
        if (isDocumentUri(target)) {
            releaseUriGrant(context.contentResolver, target)
        }
        // The store step receives only source; target is used only by the release above.
        return withContext(dispatcher) {
            storeOpenPath(source, this@AppSettings)
        }
    }

    /**
     * 与 replaceOpenPath 相同，但同时检查空目录
     */
    suspend fun replaceSavePath(source: Uri, target: Uri): Boolean {
        // Same order as replaceOpenPath, with checkEmptyDirectory set to true in both
        // checks.
        if (isDocumentUri(source) &&
            !takeUriGrant(context.contentResolver, source, checkEmptyDirectory = true)
        ) {
            return false
        }
        if (isDocumentUri(target)) {
            releaseUriGrant(context.contentResolver, target, checkEmptyDirectory = true)
        }
        return withContext(dispatcher) {
            storeSavePath(source, this@AppSettings)
        }
    }

    /**
     * Returns whatever holdsGrant returns, computed on dispatcher.
     * resolveOpenPath treats a false result as an unusable path.
     */
    suspend fun holdsUriGrant(
        resolver: ContentResolver,
        documentTreeUri: Uri,
        checkPathUri: Boolean = true,
        checkEmptyDirectory: Boolean = false
    ) = withContext(dispatcher) {
        holdsGrant(
            resolver,
            documentTreeUri,
            checkPathUri,
            checkEmptyDirectory
        )
    }

    /**
     * Unlike holdsUriGrant, the Impl result is discarded and the caller gets Unit.
     */
    suspend fun releaseUriGrant(
        resolver: ContentResolver, documentTreeUri: Uri,
        checkPathUri: Boolean = true, checkEmptyDirectory: Boolean = false
    ) {
        withContext(dispatcher) {
            releaseGrant(resolver, documentTreeUri, checkPathUri, checkEmptyDirectory)
        }
    }

    /**
     * The returned status gates the store: the replace functions stop and return false when it is
     * false.
     */
    suspend fun takeUriGrant(
        resolver: ContentResolver,
        documentTreeUri: Uri,
        checkPathUri: Boolean = true,
        checkEmptyDirectory: Boolean = false
    ) = withContext(dispatcher) {
        takeGrant(resolver, documentTreeUri, checkPathUri, checkEmptyDirectory)
    }
}
