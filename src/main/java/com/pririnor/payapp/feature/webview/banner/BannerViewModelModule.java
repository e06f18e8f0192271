package com.pririnor.payapp.feature.webview.banner;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = BannerViewModel.class
)
public final class BannerViewModelModule {
  @h_2
  @e_2(hk0.b_2.class)
  public static final class ViewModelKeySetModule {
    @i_2
    @d_2
    @f_2(BannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker. Registering BannerViewModel's key in the HiltViewModelMap
      // key set is what matters.
      return true;
    }
  }

  @h_2
  @e_2(hk0.f_2.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds BannerViewModel into the HiltViewModelMap so it can be looked up by its class key.
     */
    @dk0.a_2
    @d_2
    @f_2(BannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(BannerViewModel viewModel);
  }
}
