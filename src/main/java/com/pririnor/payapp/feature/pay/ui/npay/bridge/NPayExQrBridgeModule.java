/*
 * Registers NPayExQrBridgeViewModel with Hilt in two parts, both keyed by the view model's class.
 * ViewModelBindingModule binds the concrete view model into the view-model map in the view-model
 * component. ViewModelEnabledModule adds an entry under the same key to the key-set map in the
 * activity-retained component.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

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
    topLevelClass = NPayExQrBridgeViewModel.class
)
public final class NPayExQrBridgeModule {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(NPayExQrBridgeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NPayExQrBridgeViewModel viewModel);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class ViewModelEnabledModule {
    @Provides
    @IntoMap
    @LazyClassKey(NPayExQrBridgeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // The value is constant; the map key is what marks the class, and true is simply what the
      // entry carries.
      return true;
    }
  }
}
