/*
 * Suspend block that reads the name of a tree URI: invoke makes a new instance bound to the given
 * continuation and runs it, and invokeSuspend returns the DocumentFile name found through
 * repository.context or an empty string.
 */
package app.media;

import android.net.Uri;
import androidx.documentfile.provider.DocumentFile;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class FileNameLoader extends SuspendLambda implements Function1<Object, Object> {
    public final Uri uri;
    public final AppSettings repository;

    public FileNameLoader(Uri uri, AppSettings repository, Continuation completion) {
        super(1, completion);
        this.uri = uri;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        return new FileNameLoader(uri, repository, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        u5.x_2.Z1(result);
        Uri uri = this.uri;
        // The name is looked up only when e5.f_2.x0(uri) returns true; if it returns false or
        // getName gives null, the result is "", so callers cannot tell those cases apart.
        if (e5.f_2.x0(uri)) {
            String fileName = DocumentFile.fromTreeUri(repository.context, uri).getName();
            if (fileName != null) {
                return fileName;
            }
        }
        return "";
    }
}
