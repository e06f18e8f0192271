package com.pririnor.payapp.feature.remit.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(
        topLevelClass = FriendListViewModel.class
)
public final class FriendListHiltModule {
  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class FriendListViewModelKeySetModule {
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(FriendListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class FriendListViewModelBindingModule {
    /**
     * Exposes FriendListViewModel to the HiltViewModelMap as a plain ViewModel.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(FriendListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FriendListViewModel vm);
  }
}
