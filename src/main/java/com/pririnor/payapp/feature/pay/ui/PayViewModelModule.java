package com.pririnor.payapp.feature.pay.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

@tk0.a_2(
   topLevelClass = PayViewModel.class 
)
public final class PayViewModelModule {

  @h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class PayViewModelBindingModule {
    /**
     * Binds PayViewModel into Hilt's view-model map under its class key, so that it can be created
     * with injected dependencies.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(PayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindPayViewModel(PayViewModel viewModel);
  }

  @h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class PayViewModelKeySetModule {
    /**
     * Presence in the Hilt key set marks PayViewModel as injectable. The returned value is always
     * true.
     */
    @i_2
    @jl0.d_2
    @jl0.f_2(PayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
  }
}
