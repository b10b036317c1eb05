/*
 * Passes coroutine plumbing on to library calls: rethrowing a resumption failure and switching
 * context.
 */
package u5;

/**
 * The shrunk helpers that this code calls under u5.x_2, handed on to Kotlin's and kotlinx's own.
 */
public final class x_2 {
    private x_2() {
    }

    /** Rethrows the failure held by a coroutine's resumption result. */
    public static void Z1(Object result) {
        // A successful result passes through, and a failure's exception is thrown to the caller.
        kotlin.ResultKt.throwOnFailure(result);
    }

    // y5's channel flows: the undispatched context switch, handed on to kotlinx.

    /**
     * withContextUndispatched: runs block on value in newContext. kotlinx keeps that one internal, so
     * this hands on to withContext, which stays on the thread when the dispatcher is the same and sets
     * the thread context (countOrElement) itself.
     */
    public static Object g2(kotlin.coroutines.CoroutineContext newContext, Object value, Object countOrElement, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        // The lambda fits block to the two-argument shape withContext expects. It ignores the
        // scope and passes value in its place.
        return kotlinx.coroutines.BuildersKt.withContext(newContext, (scope, completion) -> block.invoke(value, completion), continuation);
    }
}
