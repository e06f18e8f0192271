package com.pririnor.payapp.common.app.widget.appwidget.flex;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import fk0.e_2;

import jl0.d_2;
import jl0.f_2;

@tk0.a_2(
    topLevelClass = y.class
)
public final class FlexWidgetViewModelModule {

  @dk0.h_2
  @e_2(hk0.b_2.class)
  public static final class FlexWidgetKeySetModule {

    /**
     * Listing y in the key set lets the Hilt view model factory create it. The returned value is
     * always true.
     */
    @dk0.i_2
    @d_2
    @f_2(y.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @dk0.h_2
  @e_2(hk0.f_2.class)
  public abstract static class FlexWidgetBindingModule {

    /**
     * Binds y into the view model map under its class key, paired with the key-set entry above.
     */
    @dk0.a_2
    @d_2
    @f_2(y.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        y viewModel);
  }
}
