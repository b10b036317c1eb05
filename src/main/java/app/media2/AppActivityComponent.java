package app.media2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** The app's entry point into Hilt's activity component. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AppActivityComponent {
  /** The view-model factory parts that HiltComponentActivity builds its default factory from. */
  ViewModelFactoryParts viewModelFactoryParts();

  /** Injects the main activity's members. */
  void injectMainActivity(app.MainActivity activity);
}
