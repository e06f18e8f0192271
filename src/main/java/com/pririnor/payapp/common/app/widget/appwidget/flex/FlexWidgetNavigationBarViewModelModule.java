package com.pririnor.payapp.common.app.widget.appwidget.flex;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = FlexWidgetNavigationBarViewModel.class
)
public final class FlexWidgetNavigationBarViewModelModule {

  @dk0.h_2
  @e_2(hk0.b_2.class)
  public static final class FlexWidgetNavigationBarKeySetModule {

    /**
     * The key-set entry lets Hilt's view model factory build this class. The value is always true.
     */
    @dk0.i_2
    @d_2
    @f_2(FlexWidgetNavigationBarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @e_2(hk0.f_2.class)
  public abstract static class FlexWidgetNavigationBarBindingModule {

    /**
     * Maps the navigation bar view model to ViewModel under its class key, matching the key-set
     * entry.
     */
    @dk0.a_2
    @d_2
    @f_2(FlexWidgetNavigationBarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        FlexWidgetNavigationBarViewModel viewModel);
  }
}
