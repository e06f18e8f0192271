package com.pririnor.payapp.feature.pay.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

@tk0.a_2(
   topLevelClass = PaymentViewModel.class 
)
public final class PaymentViewModelModule {

  @h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class PaymentViewModelBindingModule {
    /**
     * Binds PaymentViewModel into Hilt's view-model map under its class key. This is what lets the
     * map lookup construct it with injected dependencies.
     */
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(PaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindPaymentViewModel(PaymentViewModel viewModel);
  }

  @h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class PaymentViewModelKeySetModule {
    /**
     * Presence in the Hilt key set marks PaymentViewModel as injectable. The returned value is
     * always true.
     */
    @i_2
    @jl0.d_2
    @jl0.f_2(PaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
        return true;
    }
  }
}
