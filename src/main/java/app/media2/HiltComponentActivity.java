/*
 * Activity base that lazily creates its dependency-injection component manager and builds view
 * models through a Hilt factory. generatedComponent creates the ActivityComponentManager once,
 * under componentLock, and then delegates to it. The default view-model factory wraps the
 * saved-state factory using entry-point data. The constructor registers an InjectionListener that
 * runs when a context becomes available.
 */
package app.media2;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateViewModelFactory;

import java.util.Objects;

public abstract class HiltComponentActivity extends androidx.activity.ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets this first check skip the lock once the
    // manager exists. The second check inside the lock stops two threads from each creating a
    // manager.
    if (this.component == null) {
      synchronized (this.componentLock) {
        if (this.component == null) {
          this.component = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
        }
      }
    }
    return this.component.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    SavedStateViewModelFactory defaultFactory = (SavedStateViewModelFactory) super.getDefaultViewModelProviderFactory();

    ViewModelFactoryParts factories = dagger.hilt.EntryPoints.get(this, AppActivityComponent.class).viewModelFactoryParts();
    return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(factories.keySet, Objects.requireNonNull(defaultFactory), factories.viewModelComponentBuilder);
  }

  public HiltComponentActivity() {
    this.addOnContextAvailableListener(new InjectionListener(this));
  }
}
