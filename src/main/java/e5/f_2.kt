package e5

import kotlin.jvm.internal.Intrinsics

/**
 * The shrunk helper functions that this code calls under e5.f_2: Kotlin's null checks and the
 * app's own suspend helpers.
 */
object f_2 {
    /** Checks a parameter that must not be null; the name comes first. */
    @JvmStatic
    fun z(name: String, value: Any?) = Intrinsics.checkNotNullParameter(value, name)
}
