/*
 * Suspend block that writes index as an Integer under repository.nightMode in the
 * MutablePreferences bound by create; invoke makes that bound copy and runs it straight away,
 * returning Unit.
 */
package app.media;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IndexedCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; the constructor leaves it null, so the body must not run
     * on the original instance.
     */
    public Object collector;
    public final AppSettings repository;
    /**
     * Written boxed as an Integer exactly as given, with no range check, so the nightMode key must
     * hold Integer values.
     */
    public final int index;

    public IndexedCallbackInvoker(AppSettings repository, int index, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        IndexedCallbackInvoker copy = new IndexedCallbackInvoker(repository, index, completion);
        copy.collector = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IndexedCallbackInvoker) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        ((MutablePreferences) collector).set(repository.nightMode, new Integer(index));
        return Unit.INSTANCE;
    }
}
