package com.pririnor.payapp.common.app.notification.dashboard.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@tk0.a_2(
    topLevelClass = NotificationViewModel.class
)
public final class NotificationViewModelHiltModule {
  @dk0.h_2
  @fk0.e_2(
      hk0.f_2.class
  )
  public abstract static class NotificationViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @HiltViewModelMap
    @jl0.f_2(
        NotificationViewModel.class
    )
    public abstract ViewModel bindViewModel(NotificationViewModel viewModel);
  }

  @dk0.h_2
  @fk0.e_2(
      hk0.b_2.class
  )
  public static final class NotificationViewModelEnabledModule {
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(
        NotificationViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Fixed true, so this view model is always part of the key set.
      return true;
    }
  }
}
