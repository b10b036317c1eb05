/*
 * A CoroutineContext that delegates fold, get, plus and minusKey to the wrapped context i while
 * also holding a Throwable h, which none of these methods reads. plus and minusKey return the
 * delegate's result, so the value they return is no longer an i_2 and does not carry h.
 */
package y5;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class i_2 implements CoroutineContext {
    public final Throwable h;
    public final CoroutineContext i;

    public i_2(CoroutineContext context, Throwable cause) {
        this.h = cause;
        this.i = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.i.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.i.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.i.plus(other);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.i.minusKey(key);
    }
}
