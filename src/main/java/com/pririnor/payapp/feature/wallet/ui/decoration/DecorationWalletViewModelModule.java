package com.pririnor.payapp.feature.wallet.ui.decoration;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = DecorationWalletViewModel.class
)
public final class DecorationWalletViewModelModule {
  /**
   * Binds the view model into the Hilt view model map under its class key, so the default view
   * model factory can find it.
   */
  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class DecorationWalletViewModelBindingModule {
    @dk0.a_2
    @d_2
    @f_2(DecorationWalletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DecorationWalletViewModel vm);
  }

  @h_2
  @e_2(hk0.b_2.class)
  public static final class DecorationWalletKeySetModule {
    /**
     * Returns true unconditionally; the entry keyed by the view model class is what counts.
     */
    @i_2
    @d_2
    @f_2(DecorationWalletViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
