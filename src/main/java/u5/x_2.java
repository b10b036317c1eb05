package u5;

/**
 * The shrunk helpers that this code calls under u5.x_2, handed on to Kotlin's and kotlinx's own.
 */
public final class x_2 {
    private x_2() {
    }

    /** Rethrows the failure held by a coroutine's resumption result. */
    public static void Z1(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Reports an index that passed Integer.MAX_VALUE. */
    public static void Y1() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** Hilt's entry point of the given type on a component or on what holds one (an activity). */
    public static Object o0(Class<?> entryPoint, Object component) {
        return dagger.hilt.EntryPoints.get(component, entryPoint);
    }
}
