/*
 * Registers PayViewModel with Hilt. The binding module binds it into the view-model map under a
 * lazy class key. The key-set module adds a true entry under the same key, which marks
 * PayViewModel as a Hilt-injectable view model.
 */
package com.pririnor.payapp.feature.pay.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
   topLevelClass = PayViewModel.class 
)
public final class PayViewModelModule {

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PayViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindPayViewModel(PayViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PayViewModelKeySetModule {
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(PayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        // Only the presence of the key matters; the value is a constant.
        return true;
    }
  }
}
