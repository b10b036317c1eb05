/*
 * Static helpers that other code calls by short name: Kotlin's null, equality and function-arity
 * checks, coroutine scope and context helpers for channel flows, content-resolver access, a
 * failure-catching runner and a settings intent entry point. Each helper forwards to one library
 * or app call and keeps no state, so they can be called in any order. The stream and cursor
 * helpers cast a loader object to a suspend block and pass it to withContext. The work then runs
 * on the dispatcher the caller names, and the opened resource comes back for the caller to close.
 */
package e5

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.media2.CursorLoader
import app.media2.InputStreamLoader
import app.media2.OutputStreamLoader
import app.settings.flow.SetAutoDelete
import app.settings.flow.SettingsSideEffect
import app.settings.flow.SettingsState
import com.none.tom.exiferaser.settings.business.SettingsViewModel
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.TypeIntrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.Syntax

/**
 * The shrunk helper functions that this code calls under e5.f_2: Kotlin's null, equality and arity
 * checks, and the app's own suspend helpers.
 */
object f_2 {
    /** Checks a parameter that must not be null; the name comes first. */
    @JvmStatic
    fun z(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)

    /** Checks an expression's value that must not be null; the expression text comes first. */
    @JvmStatic
    fun y(expression: String, value: Any?) = Intrinsics.checkNotNullExpressionValue(value, expression)

    /** Null-safe equality. */
    @JvmStatic
    fun i(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

    /** Checks that value is a function taking arity arguments before it is cast to one. */
    @JvmStatic
    fun o(arity: Int, value: Any?): Any? = TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity)

    // y5's channel flows: scope and context helpers, handed on to kotlinx's public calls.

    /** newCoroutineContext: the context that a coroutine started in scope with context gets. */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun E0(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

    /** coroutineScope: runs block in a scope that waits for the coroutines it starts. */
    @JvmStatic
    suspend fun <R> K(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    /**
     * Adds appended to original, copying their CopyableThreadContextElements the way kotlinx does for
     * a coroutine that is not new; that case (isNewCoroutine false) is the only one y5 asks for.
     */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNUSED_PARAMETER")
    fun c0(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext =
        original.newCoroutineContext(appended)

    /** A uri worth a selection request: one that is not empty. */
    @JvmStatic
    fun w0(uri: Uri?): Boolean = x0(uri)

    // Settings store and document access: the stream and cursor loaders run on the given
    // dispatcher, each handing the caller a resource it must close.

    /** Opens uri for reading (InputStreamLoader); a null stream fails with IOException. */
    @JvmStatic
    suspend fun H0(resolver: ContentResolver, dispatcher: CoroutineContext, uri: Uri): InputStream =
        withContext(dispatcher, loader(InputStreamLoader(resolver, uri, null)))

    /** Opens uri for writing (OutputStreamLoader); a null stream fails with IOException. */
    @JvmStatic
    suspend fun I0(resolver: ContentResolver, dispatcher: CoroutineContext, uri: Uri): OutputStream =
        withContext(dispatcher, loader(OutputStreamLoader(resolver, uri, null)))

    /** Queries every column of uri (CursorLoader); a null cursor fails with IOException. */
    @JvmStatic
    suspend fun N0(resolver: ContentResolver, dispatcher: CoroutineContext, uri: Uri): Cursor =
        withContext(dispatcher, loader(CursorLoader(resolver, uri, null)))

    /**
     * The loader objects arrive untyped. The unchecked cast assumes each one is a suspend block
     * over CoroutineScope that returns T. Because generics are erased, a mismatch would only show
     * when withContext invokes the block.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> loader(block: Any): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    /** The one column of uri's first row as text, or null when there is no such row or value. */
    @JvmStatic
    fun M0(context: Context, uri: Uri, column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            // An empty result makes moveToFirst false, and a null value is checked before
            // getString, so both give null. use closes the cursor on every path. When query itself
            // returns null, use never runs and the whole call yields null.
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        }

    /** Whether uri is set: neither null nor Uri.EMPTY. */
    @JvmStatic
    fun x0(uri: Uri?): Boolean = uri != null && uri != Uri.EMPTY

    /** Runs block and catches its failure into the result, unless context was cancelled meanwhile. */
    @JvmStatic
    @JvmName("p1")
    suspend fun <T> p1(context: CoroutineContext, block: suspend () -> T): Result<T> = try {
        // A value from block is wrapped as success without looking at context.
        Result.success(block())
    } catch (failure: Throwable) {
        // When context holds a cancelled job, ensureActive throws CancellationException, so
        // cancellation escapes instead of becoming a failure result. A failure in a context that
        // is still active goes on to the next line.
        context.ensureActive()
        Result.failure(failure)
    }

    /** Boxes a Result's raw value as Result's box-impl does, which Java cannot name. */
    @JvmStatic
    fun boxResult(value: Any?): Any = Result.success(value)

    // Settings screen.

    /** The auto-delete intent SetAutoDelete, which FlagStepContinuation re-enters. */
    @JvmStatic
    suspend fun B1(receiver: SettingsViewModel, flag: Boolean, syntax: Syntax<SettingsState, SettingsSideEffect>) =
        receiver.SetAutoDelete(flag, syntax)
}
