/*
 * Declares two Hilt modules for WalletViewModel. One adds its class to the view model key set in
 * the activity-retained component. The other binds the injected instance into the view model map
 * of the view model component. Both use a lazy class key.
 */
package com.pririnor.payapp.feature.wallet.ui;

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

@OriginatingElement(topLevelClass = WalletViewModel.class)
public final class WalletViewModelModule {
  // Registers WalletViewModel in the key set of Hilt view models.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(WalletViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetEnabled() {
      return true;
    }
  }

  // Binds WalletViewModel into the Hilt view model map.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(WalletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WalletViewModel vm);
  }
}
