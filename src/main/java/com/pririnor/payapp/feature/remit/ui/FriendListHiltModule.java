/*
 * Registers FriendListViewModel with Hilt's ViewModel lookup in two halves: a key set held in the
 * activity-retained component, and the concrete binding held in the ViewModel component that
 * builds it.
 */
package com.pririnor.payapp.feature.remit.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = FriendListViewModel.class
)
public final class FriendListHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FriendListViewModelKeySetModule {
    /**
     * The boolean value carries no meaning; only the map key matters, marking FriendListViewModel
     * as a class Hilt may create.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FriendListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class FriendListViewModelBindingModule {
    /**
     * Puts the concrete FriendListViewModel into the map the ViewModel component consults when
     * this class is requested.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(FriendListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FriendListViewModel vm);
  }
}
