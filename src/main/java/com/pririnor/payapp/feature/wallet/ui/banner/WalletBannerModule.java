/*
 * Registers WalletBannerViewModel with Hilt in two maps keyed by its class: a Boolean key-set
 * entry installed in the activity-retained component, and the view model binding itself installed
 * in the view model component.
 */
package com.pririnor.payapp.feature.wallet.ui.banner;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WalletBannerViewModel.class
)
public final class WalletBannerModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WalletBannerKeySetModule {
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(WalletBannerViewModel.class)
    public static boolean provideEnabled() {
      // The key-set entry tells Hilt that this class is a Hilt view model; this constant true is
      // also what the key-set provider returns from get.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class WalletBannerBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(WalletBannerViewModel.class)
    public abstract ViewModel bindViewModel(WalletBannerViewModel viewModel);
  }
}
