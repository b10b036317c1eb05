package app.media2;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamLoader extends e5.i_2 implements l5.p_2 {
  public final ContentResolver $resolver;
  public final Uri $uri;

  public InputStreamLoader(ContentResolver $resolver, Uri $uri, c5.d_2 $completion) {
    super(2, $completion);
    this.$resolver = $resolver;
    this.$uri = $uri;
  }

  @Override
  public final Object o(Object $result) {
    try {
      d5.a_2 suspended = d5.a_2.COROUTINE_SUSPENDED;
      u5.x_2.Z1($result);
      InputStream inputStreamOpenInputStream = this.$resolver.openInputStream(this.$uri);
      // A null stream becomes an IOException, so a returned stream is never null. The caller owns
      // it and must close it.
      if (inputStreamOpenInputStream == null) {
        throw new IOException();
      }
      return inputStreamOpenInputStream;
    } catch (Throwable thrown) {
      // Checked exceptions from openInputStream, such as FileNotFoundException, pass through
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object j(Object p1, Object p2) {
    return ((InputStreamLoader) b(p1, (c5.d_2) p2)).o(z4.i_2.a);
  }

  @Override
  public final c5.d_2 b(Object obj, c5.d_2 completion) {
    // A fresh instance per completion keeps each run's state separate.
    return new InputStreamLoader(this.$resolver, this.$uri, completion);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
