/*
 * Registers RemitViewModel with Hilt twice: as a ViewModel map entry in ViewModelComponent and as
 * a key-set entry in ActivityRetainedComponent, both keyed by the class through LazyClassKey.
 */
package com.pririnor.payapp.feature.wallet.ui.remit;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RemitViewModel.class
)
public final class RemitViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class RemitViewModelBindingModule {
    /**
     * Abstract binding: the injected RemitViewModel itself becomes the map value.
     */
    @dagger.Binds
    @IntoMap
    @LazyClassKey(RemitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RemitViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RemitViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RemitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's presence matters; the value is constant.
      return true;
    }
  }
}
