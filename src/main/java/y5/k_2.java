/*
 * A shared Continuation (h) with an empty context, whose resumeWith ignores every value or
 * exception passed to it.
 */
package y5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class k_2 implements Continuation {
    public static final k_2 h = new k_2();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
