/*
 * Hilt builds this through the injected constructor, taking the key-set map by its qualifier and
 * the builder from the component; both public fields are final and set only there, so readers get
 * exactly what the component supplied.
 */
package app.media2;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import java.util.Map;

import javax.inject.Inject;

/**
 * The view-model factory parts that Hilt's activity component holds: the keys of the
 * {@code @HiltViewModel} classes and the builder of their component. Hilt's own holder keeps them
 * private, so HiltComponentActivity reads them here.
 */
public final class ViewModelFactoryParts {
  public final Map<Class<?>, Boolean> keySet;
  public final ViewModelComponentBuilder viewModelComponentBuilder;

  @Inject
  public ViewModelFactoryParts(@HiltViewModelMap.KeySet Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
    this.keySet = keySet;
    this.viewModelComponentBuilder = viewModelComponentBuilder;
  }
}
