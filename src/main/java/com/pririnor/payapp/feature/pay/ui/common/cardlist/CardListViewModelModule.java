package com.pririnor.payapp.feature.pay.ui.common.cardlist;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dk0.h_2;
import dk0.i_2;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

import tk0.a_2;

@a_2(
    topLevelClass = CardListViewModel.class
)
public final class CardListViewModelModule {
  @h_2
  @e_2(
      hk0.f_2.class
  )
  public abstract static class BindingModule {
    /**
     * Puts CardListViewModel into the Hilt view model map keyed by its class, so the default
     * factory can create it.
     */
    @dk0.a_2
    @d_2
    @f_2(CardListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CardListViewModel viewModel);
  }

  @h_2
  @e_2(
      hk0.b_2.class
  )
  public static final class KeySetModule {
    @i_2
    @d_2
    @f_2(CardListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideIsEnabled() {
      // Always true, because being in the key set is what counts.
      return true;
    }
  }
}
