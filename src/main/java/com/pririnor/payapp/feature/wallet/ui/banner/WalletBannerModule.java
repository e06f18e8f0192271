package com.pririnor.payapp.feature.wallet.ui.banner;

import androidx.lifecycle.ViewModel;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

import tk0.a_2;

@a_2(
    topLevelClass = WalletBannerViewModel.class
)
public final class WalletBannerModule {
  /**
   * Adds WalletBannerViewModel to Hilt's view model key set.
   */
  @h_2
  @e_2(hk0.b_2.class)
  public static final class WalletBannerKeySetModule {
    @i_2
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @f_2(WalletBannerViewModel.class)
    public static boolean provideEnabled() {
      return true;
    }
  }

  @h_2
  @e_2(hk0.f_2.class)
  public static abstract class WalletBannerBindsModule {
    /**
     * Maps the injected view model under its own class so Hilt can build it by class.
     */
    @dk0.a_2
    @d_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @f_2(WalletBannerViewModel.class)
    public abstract ViewModel bindViewModel(WalletBannerViewModel viewModel);
  }
}
