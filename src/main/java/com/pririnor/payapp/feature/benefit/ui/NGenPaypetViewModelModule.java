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
    topLevelClass = k_2.class
)
public final class NGenPaypetViewModelModule {
  /**
   * Key-set entry for k_2. Only the key matters, because the value is always true.
   */
  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class NGenPaypetKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(k_2.class)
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
     * Puts k_2 into the view-model map. Its class key must match the key-set entry above.
     */
    @Binds
    @IntoMap
    @LazyClassKey(k_2.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        k_2 viewModel);
  }
}
