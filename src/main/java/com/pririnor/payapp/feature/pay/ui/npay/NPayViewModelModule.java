/*
 * Declares two Hilt modules for NPayViewModel. The key module, installed in
 * ActivityRetainedComponent, puts true under the NPayViewModel class key into the
 * HiltViewModelMap.KeySet map. The binding module, installed in ViewModelComponent, binds
 * NPayViewModel as a ViewModel into the HiltViewModelMap map under the same key.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import androidx.lifecycle.ViewModel;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NPayViewModel.class
)
public final class NPayViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NPayViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @LazyClassKey(NPayViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideNPayViewModelKey() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class NPayViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @LazyClassKey(NPayViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(NPayViewModel npayViewModel);
  }
}
