package com.pririnor.payapp.feature.wallet.ui.remit;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = RemitViewModel.class
)
public final class RemitViewModelModule {
  /**
   * Binds RemitViewModel into the Hilt view model map under the ViewModel type. The method is
   * abstract, so the annotations define the binding.
   */
  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class RemitViewModelBindingModule {
    @dk0.a_2
    @d_2
    @f_2(RemitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RemitViewModel vm);
  }

  @h_2
  @e_2(hk0.b_2.class)
  public static final class RemitViewModelKeyModule {
    @i_2
    @d_2
    @f_2(RemitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only this entry's presence in the key set matters. The constant true carries no data.
      return true;
    }
  }
}
