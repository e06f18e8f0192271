package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import androidx.lifecycle.t1_2;

@tk0.a_2(
    topLevelClass = CurrencyCalculatorViewModel.class
)
public final class CurrencyCalculatorViewModelModule {
  @dk0.h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class CurrencyCalculatorViewModelBindingModule {
    @dk0.a_2
    @jl0.d_2
    @jl0.f_2(CurrencyCalculatorViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract t1_2 bindViewModel(CurrencyCalculatorViewModel viewModel);
  }

  @dk0.h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class CurrencyCalculatorKeySetModule {
    @dk0.i_2
    @jl0.d_2
    @jl0.f_2(CurrencyCalculatorViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean provideIsViewModelRegistered() {
      // Always true. Having this key present marks CurrencyCalculatorViewModel as registered; the
      // value itself carries nothing else.
      return true;
    }
  }
}
