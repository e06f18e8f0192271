/*
 * Registers SchemeViewModel for Hilt view model lookup. The binding module puts the instance into
 * the view model map of the view model component, and the flag module adds a SchemeViewModel class
 * key to the key set of the activity-retained component.
 */
package com.pririnor.payapp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SchemeViewModel.class)
public final class SchemeViewModelModule {
  @Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public abstract static class SchemeViewModelBindingModule {
    // Binds rather than provides, so the map entry is the injected SchemeViewModel itself.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SchemeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SchemeViewModel model);
  }

  @Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class SchemeViewModelFlagModule {
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(SchemeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      // A constant true; the lazy class key on this entry is what registers SchemeViewModel.
      return true;
    }
  }
}
