/*
 * Registers MainViewModel with Hilt's view model map. One nested module binds the instance into
 * the map in the view model component, and the other adds its class key to the key set in the
 * activity-retained component.
 */
package com.pririnor.payapp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModelModule {
  @Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public abstract static class MainViewModelBindingModule {
    // The lazy class key refers to MainViewModel by class, and the bound value is the injected
    // instance itself.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel model);
  }

  @Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class MainViewModelFlagModule {
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      // The value is a constant true; the entry's class key is what registers the view model.
      return true;
    }
  }
}
