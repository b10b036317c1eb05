/*
 * Counts thread-context elements in a coroutine context by folding over it from 0.
 */
package w2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The shrunk thread-context helper that y5 calls under w2.b_2.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * threadContextElements: how many ThreadContextElements context holds (kotlinx keeps its own
     * count internal, so this folds the context with the public API).
     */
    public static Object n(CoroutineContext context) {
        // fold hands count back as an Integer. A context with no such element gives 0, and one
        // with two gives 2.
        return context.fold(0, (count, element) -> element instanceof ThreadContextElement ? (Integer) count + 1 : count);
    }
}
