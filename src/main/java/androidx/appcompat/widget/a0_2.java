package androidx.appcompat.widget;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import java.util.Map;

import javax.inject.Inject;

/**
 * The view-model factory parts that Hilt's activity component holds: the keys of the
 * {@code @HiltViewModel} classes and the builder of their component. Hilt's own holder keeps them
 * private, so HiltComponentActivity reads them here.
 */
public final class a0_2 {
  public final Map<Class<?>, Boolean> i;
  public final ViewModelComponentBuilder j_3;

  @Inject
  public a0_2(@HiltViewModelMap.KeySet Map<Class<?>, Boolean> i, ViewModelComponentBuilder j_3) {
    this.i = i;
    this.j_3 = j_3;
  }
}
