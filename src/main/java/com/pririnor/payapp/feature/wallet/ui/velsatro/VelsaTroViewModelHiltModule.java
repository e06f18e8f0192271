package com.pririnor.payapp.feature.wallet.ui.velsatro;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = VelsaTroViewModel.class
)
public final class VelsaTroViewModelHiltModule {
  // Marks VelsaTroViewModel as present in the view model key set.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesViewModelModule {
    /**
     * Always returns true, and VelsaTroViewModelKeySetProvider forwards this value unchanged.
     */
    @dagger.Provides
    @IntoMap
    @LazyClassKey(VelsaTroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  // Binds VelsaTroViewModel into the view model map.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsViewModelModule {
    /**
     * Abstract binding: the VelsaTroViewModel instance itself is exposed as a ViewModel, so no
     * wrapping is done.
     */
    @dagger.Binds
    @IntoMap
    @LazyClassKey(VelsaTroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VelsaTroViewModel viewModel);
  }
}
