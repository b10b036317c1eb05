/*
 * Suspend block that stores the enabled flag under repository.savePathSelectionSkip in a
 * MutablePreferences object; create binds the preferences to a fresh copy and invoke runs that
 * copy at once, returning Unit.
 */
package app.media;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePathSelectionSkipCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create assigns it on a copy; invokeSuspend on an instance made only by the
     * constructor would throw NullPointerException at set.
     */
    public Object collector;
    public final AppSettings repository;
    public final boolean enabled;

    public SavePathSelectionSkipCallbackInvoker(AppSettings repository, boolean enabled, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        SavePathSelectionSkipCallbackInvoker copy = new SavePathSelectionSkipCallbackInvoker(repository, enabled, completion);
        copy.collector = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to MutablePreferences, so passing any other type throws
        // ClassCastException before anything is written.
        return ((SavePathSelectionSkipCallbackInvoker) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        ((MutablePreferences) collector).set(repository.savePathSelectionSkip, enabled);
        return Unit.INSTANCE;
    }
}
