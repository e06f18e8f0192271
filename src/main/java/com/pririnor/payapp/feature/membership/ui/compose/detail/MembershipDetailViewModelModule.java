/*
 * Registers MembershipDetailViewModel with Hilt's view model lookup in two parts. The key set
 * module contributes a true flag under the class key in the activity-retained component. The binds
 * module maps the same class key to the view model instance in the view model component.
 * MembershipDetailKeySetProvider calls provideEnabled statically.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail;

import androidx.lifecycle.ViewModel;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MembershipDetailViewModel.class
)
public final class MembershipDetailViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MembershipDetailViewModelKeySetModule {
    @dagger.Provides
    @LazyClassKey(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class)
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class MembershipDetailViewModelBindsModule {
    @dagger.Binds
    @LazyClassKey(com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModel.class)
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        MembershipDetailViewModel vm);
  }
}
