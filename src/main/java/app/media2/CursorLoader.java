/*
 * Coroutine body that queries a ContentResolver at a fixed Uri, with no projection, selection or
 * sort order, and returns the resulting Cursor. invoke builds a fresh instance through create,
 * bound to the given continuation, and runs its body at once with Unit. A null query result
 * becomes an IOException. That exception, like any other throwable, leaves through sneakyThrow
 * unchanged, so callers see the original exception even though invokeSuspend declares none.
 */
package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CursorLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ContentResolver $resolver;
  public final Uri $uri;

  public CursorLoader(ContentResolver $resolver, Uri $uri, Continuation $completion) {
    super(2, $completion);
    this.$resolver = $resolver;
    this.$uri = $uri;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      u5.x_2.Z1($result);
      Cursor cursorQuery = this.$resolver.query(this.$uri, null, null, null, null);
      if (cursorQuery == null) {
        throw new IOException();
      }
      return cursorQuery;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((CursorLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    // Each call yields a new instance with the same resolver and Uri, so one loader can be run
    // several times.
    return new CursorLoader(this.$resolver, this.$uri, completion);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
