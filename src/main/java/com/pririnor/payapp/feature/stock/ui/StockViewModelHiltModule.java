/*
 * Registers StockViewModel with Hilt's ViewModel lookup in two parts: a key-set entry in the
 * activity-retained component and the concrete binding in the ViewModel component.
 */
package com.pririnor.payapp.feature.stock.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = StockViewModel.class
)
public final class StockViewModelHiltModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class StockViewModelKeySetModule {
    /**
     * Only the map key matters; the true value merely marks StockViewModel as a class Hilt will
     * create.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(StockViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class StockViewModelBindingModule {
    /**
     * Maps the StockViewModel class key to the concrete instance the ViewModel component builds.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(StockViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(StockViewModel vm);
  }
}
