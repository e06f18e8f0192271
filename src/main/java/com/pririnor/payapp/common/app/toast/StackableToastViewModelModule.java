/*
 * Registers StackableToastViewModel with Hilt in two parts that must use the same lazy class key.
 * The first is a key-set entry in the activity-retained component that announces the view model
 * exists. The second is a binding in the view-model component that exposes the injected instance
 * under that key as a ViewModel.
 */
package com.pririnor.payapp.common.app.toast;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = StackableToastViewModel.class
)
public final class StackableToastViewModelModule {

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class StackableToastViewModelKeySetModule {

    @dagger.Provides
    @IntoMap
    @LazyClassKey(StackableToastViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class StackableToastViewModelBindingModule {

    @dagger.Binds
    @IntoMap
    @LazyClassKey(StackableToastViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        StackableToastViewModel viewModel);
  }
}
