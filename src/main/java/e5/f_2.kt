package e5

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.TypeIntrinsics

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

    /** A uri worth a selection request: one that is not empty. */
    @JvmStatic
    fun w0(uri: android.net.Uri?): Boolean = uri != null && uri != android.net.Uri.EMPTY
}
