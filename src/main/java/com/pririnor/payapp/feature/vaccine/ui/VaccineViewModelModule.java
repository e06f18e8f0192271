/*
 * Registers VaccineViewModel with Hilt in two parts. The binding module, installed in the
 * view-model component, puts the injected view model into the Hilt view-model map under a lazy
 * class key. The key module, installed in the activity-retained component, adds a true entry under
 * that same key to the key set.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VaccineViewModel.class)
public final class VaccineViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class VaccineViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(VaccineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindVaccineViewModel(VaccineViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class VaccineViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VaccineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideVaccineViewModelKey() {
      return true;
    }
  }
}
