package com.pririnor.payapp.feature.coupon.ui.widget.config;

import androidx.lifecycle.ViewModel;

import dk0.h_2;
import dk0.i_2;

import jl0.f_2;

/**
 * Pairs the view model's entry in the Hilt view-model map with the key-set entry that lists it.
 */
@tk0.a_2(topLevelClass = CouponWidgetConfigViewModel.class)
public final class CouponWidgetConfigViewModelModule {
  @h_2
  @fk0.e_2(hk0.f_2.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds the concrete view model as ViewModel under its class key. No method body ever runs.
     */
    @dk0.a_2
    @jl0.d_2
    @f_2(CouponWidgetConfigViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(CouponWidgetConfigViewModel viewModel);
  }

  @h_2
  @fk0.e_2(hk0.b_2.class)
  public static final class KeySetModule {
    // Registers the view model's key in the Hilt view model key set.
    @i_2
    @jl0.d_2
    @f_2(CouponWidgetConfigViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isKeySetEnabled() {
      return true;
    }
  }
}
