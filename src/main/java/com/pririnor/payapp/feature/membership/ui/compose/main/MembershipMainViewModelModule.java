/*
 * Hooks MembershipMainViewModel into Hilt's view model lookup. One nested module adds the class
 * key to the key set in the activity-retained component; the other maps that key to the view model
 * in the view model component. MembershipMainKeySetProvider calls provideEnabled directly, so that
 * method must stay static.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MembershipMainViewModel.class
)
public final class MembershipMainViewModelModule {
  /**
   * Puts MembershipMainViewModel in the key set; provideEnabled() always returns true.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MembershipMainViewModelKeySetModule {
    @Provides
    @LazyClassKey(com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel.class)
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  /**
   * Binds MembershipMainViewModel into HiltViewModelMap as a ViewModel, keyed by its class.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MembershipMainViewModelBindsModule {
    @dagger.Binds
    @LazyClassKey(com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel.class)
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        MembershipMainViewModel vm);
  }
}
