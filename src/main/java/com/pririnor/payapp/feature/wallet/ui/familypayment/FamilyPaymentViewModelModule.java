/*
 * Registers the family payment view model with Hilt in two places. The binding module, in the view
 * model component, puts the instance into the view model map as a ViewModel under its class key.
 * The key module, in the activity-retained component, adds that same class key with the value true
 * to the key set.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FamilyPaymentViewModel.class
)
public final class FamilyPaymentViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FamilyPaymentViewModelBindingModule {
    /**
     * Binds rather than provides: the map entry is the view model instance itself, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FamilyPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindFamilyPaymentViewModel(FamilyPaymentViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FamilyPaymentViewModelKeyModule {
    /**
     * The value is fixed at true; the class key is what marks the view model, and it must match
     * the binding map's key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FamilyPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFamilyPaymentViewModelKey() {
      return true;
    }
  }
}
