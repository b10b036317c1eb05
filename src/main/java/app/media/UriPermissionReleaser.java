/*
 * Suspend block that releases a persistable URI permission on uri through the ContentResolver and
 * returns Unit; invoke builds a fresh instance bound to the given continuation and runs it
 * straight away.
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

public final class UriPermissionReleaser extends SuspendLambda implements Function1<Object, Object> {
    public final ContentResolver resolver;
    public final Uri uri;
    /**
     * Shared IntRef whose element supplies the permission flags; it is read only when the body
     * runs, so later changes to it before then are used.
     */
    public final IntRef request;

    public UriPermissionReleaser(ContentResolver contentResolver, Uri uri, IntRef intRef, Continuation completion) {
        super(1, completion);
        this.resolver = contentResolver;
        this.uri = uri;
        this.request = intRef;
    }

    @Override
    public final Object invoke(Object obj) {
        return new UriPermissionReleaser(resolver, uri, request, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        // The flags given here must match those of the persisted grant to be released.
        resolver.releasePersistableUriPermission(uri, request.element);
        return Unit.INSTANCE;
    }
}
