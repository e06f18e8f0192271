/*
 * Registers MembershipViewModel with Hilt's view model lookup through two modules keyed by the
 * view model's class. The key module, installed in the activity-retained component, puts true into
 * the key set marked HiltViewModelMap.KeySet. The binds module, installed in the view model
 * component, maps that same key to the MembershipViewModel instance as a ViewModel.
 */
package com.pririnor.payapp.feature.membership.core.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipViewModel.class)
public final class MembershipViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MembershipViewModelKeyModule {
    @dagger.Provides
    @IntoMap
    @LazyClassKey(MembershipViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MembershipViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(MembershipViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(MembershipViewModel viewModel);
  }
}
