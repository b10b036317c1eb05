package d;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.media2.AppActivityComponent;
import app.media2.HiltComponentActivity;

/** The listener HiltComponentActivity registers: once a context is there, it injects the activity once. */
public final class l_2 implements OnContextAvailableListener {
  public final HiltComponentActivity a;

  /** Form 1, the only one used, is the injection. */
  public l_2(HiltComponentActivity a, int form) {
    this.a = a;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!a.injected) {
      a.injected = true;
      // Only the main activity has members to inject.
      if (a instanceof app.MainActivity) {
        ((AppActivityComponent) a.generatedComponent()).b((app.MainActivity) a);
      }
    }
  }
}
