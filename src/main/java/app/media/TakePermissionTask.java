/*
 * Suspend block that takes a persistable URI permission on uri through the ContentResolver and
 * returns Boolean.TRUE; invoke builds a fresh instance bound to the given continuation and runs it
 * at once.
 */
package app.media;

import android.content.ContentResolver;
import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;

public final class TakePermissionTask extends SuspendLambda implements Function1<Object, Object> {
    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * The flags are read from request.element when the body runs, not when the task is built, so
     * changes to the IntRef before then take effect.
     */
    public final IntRef request;

    public TakePermissionTask(ContentResolver contentResolver, Uri uri, IntRef intRef, Continuation completion) {
        super(1, completion);
        this.resolver = contentResolver;
        this.uri = uri;
        this.request = intRef;
    }

    @Override
    public final Object invoke(Object obj) {
        return new TakePermissionTask(resolver, uri, request, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        // ContentResolver throws SecurityException when the URI has no persistable grant for these
        // flags, in which case TRUE is never returned.
        resolver.takePersistableUriPermission(uri, request.element);
        return Boolean.TRUE;
    }
}
