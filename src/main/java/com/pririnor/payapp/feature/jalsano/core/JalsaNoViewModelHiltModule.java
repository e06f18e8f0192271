package com.pririnor.payapp.feature.jalsano.core;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules for {@link JalsaNoViewModel}.
 */
@OriginatingElement(
    topLevelClass = JalsaNoViewModel.class
)
public final class JalsaNoViewModelHiltModule {
  /**
   * Binds {@link JalsaNoViewModel} into the {@code HiltViewModelMap} of the
   * {@code ViewModelComponent}.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class JalsaNoViewModelBindingModule {
    /**
     * Maps the JalsaNoViewModel class key to the injected instance, so the view model can be
     * looked up by its class.
     */
    @Binds
    @LazyClassKey(JalsaNoViewModel.class)
    @HiltViewModelMap
    @IntoMap
    public abstract ViewModel bindViewModel(JalsaNoViewModel vm);
  }

  /**
   * Adds the key of {@link JalsaNoViewModel} to the {@code HiltViewModelMap.KeySet} of the
   * {@code ActivityRetainedComponent}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class JalsaNoViewModelKeyModule {
    /**
     * Always returns true. It shares its class key with bindViewModel, so the two bindings must be
     * kept or removed together.
     */
    @Provides
    @LazyClassKey(JalsaNoViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean isKeySetEnabled() {
      return true;
    }
  }
}
