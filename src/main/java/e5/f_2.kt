package e5

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.TypeIntrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.newCoroutineContext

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
    fun w0(uri: android.net.Uri?): Boolean = uri != null && uri != android.net.Uri.EMPTY
}
