/*
 * Coroutine body that opens an OutputStream for a fixed Uri through a ContentResolver and returns
 * it. invoke builds a fresh instance through create, bound to the given continuation, and runs its
 * body at once with Unit. A null stream becomes an IOException. That exception, and any checked
 * exception from opening the stream, leaves through sneakyThrow unchanged, so the caller receives
 * the original exception type.
 */
package app.media2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OutputStreamLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ContentResolver $resolver;
  public final Uri $uri;

  public OutputStreamLoader(ContentResolver $resolver, Uri $uri, Continuation $completion) {
    super(2, $completion);
    this.$resolver = $resolver;
    this.$uri = $uri;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      u5.x_2.Z1($result);
      OutputStream outputStreamOpenOutputStream = this.$resolver.openOutputStream(this.$uri);
      if (outputStreamOpenOutputStream == null) {
        throw new IOException();
      }
      return outputStreamOpenOutputStream;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((OutputStreamLoader) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    // Each call yields a new instance with the same resolver and Uri, so one loader can open the
    // output stream several times.
    return new OutputStreamLoader(this.$resolver, this.$uri, completion);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
