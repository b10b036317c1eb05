/*
 * Ties Hilt member injection to the activity's context-available callback, using the activity's
 * public injected field as the guard that limits it to one run.
 */
package app.media2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** The listener HiltComponentActivity registers: once a context is there, it injects the activity once. */
public final class InjectionListener implements OnContextAvailableListener {
  public final HiltComponentActivity activity;

  public InjectionListener(HiltComponentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The guard lives on the activity, so later callbacks find it set and skip.
    if (!activity.injected) {
      activity.injected = true;
      // Only the main activity has members to inject.
      if (activity instanceof app.MainActivity) {
        ((AppActivityComponent) activity.generatedComponent()).injectMainActivity((app.MainActivity) activity);
      }
    }
  }
}
