/*
 * Registers CurrencyCalculatorViewModel with Hilt in two parts. In the view model component it
 * binds the class into the ViewModel map under a lazy class key. In the activity-retained
 * component it adds that same key to the key set with the value true. Because both use one key,
 * Hilt's view model factory can recognise and build this class.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CurrencyCalculatorViewModel.class
)
public final class CurrencyCalculatorViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CurrencyCalculatorViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CurrencyCalculatorViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(CurrencyCalculatorViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CurrencyCalculatorKeySetModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CurrencyCalculatorViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideIsViewModelRegistered() {
      return true;
    }
  }
}
