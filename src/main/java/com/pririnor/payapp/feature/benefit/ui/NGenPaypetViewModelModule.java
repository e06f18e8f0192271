package com.pririnor.payapp.feature.benefit.ui;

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

@OriginatingElement(
    topLevelClass = PayPetHomeViewModel.class
)
public final class NGenPaypetViewModelModule {
  /**
   * Key-set entry for PayPetHomeViewModel. Only the key matters, because the value is always true.
   */
  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class NGenPaypetKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(PayPetHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class NGenPaypetViewModelBindingModule {
    /**
     * Puts PayPetHomeViewModel into the view-model map. Its class key must match the key-set entry above.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PayPetHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PayPetHomeViewModel viewModel);
  }
}
