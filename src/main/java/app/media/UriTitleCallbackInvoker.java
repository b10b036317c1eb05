/*
 * Suspend block that saves uri as a string under repository.defaultPathSave in the
 * MutablePreferences bound by create; invoke makes the bound copy and runs it at once, returning
 * Unit.
 */
package app.media;

import android.net.Uri;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UriTitleCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on copies made by create; the constructor leaves it null, so the body must not run
     * on the original instance or set throws NullPointerException.
     */
    public Object collector;
    public final AppSettings repository;
    public final Uri uri;

    public UriTitleCallbackInvoker(Uri uri, AppSettings repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        UriTitleCallbackInvoker copy = new UriTitleCallbackInvoker(uri, repository, completion);
        copy.collector = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriTitleCallbackInvoker) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        MutablePreferences collector = (MutablePreferences) this.collector;
        Preferences.Key key = repository.defaultPathSave;
        // The key holds text, so the Uri is written as its toString form; uri must be non-null at
        // this point, and writing the same Uri again stores an equal string.
        String uriString = uri.toString();
        e5.f_2.y("toString(...)", uriString);
        collector.set(key, uriString);
        return Unit.INSTANCE;
    }
}
