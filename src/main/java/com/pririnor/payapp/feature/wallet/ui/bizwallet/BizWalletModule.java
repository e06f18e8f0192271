/*
 * Registers BizWalletViewModel with Hilt twice under its class key: a Boolean key-set entry in the
 * activity-retained component, and the view model binding in the view model component that Hilt
 * uses to create it.
 */
package com.pririnor.payapp.feature.wallet.ui.bizwallet;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BizWalletViewModel.class
)
public final class BizWalletModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BizWalletKeySetModule {
    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(BizWalletViewModel.class)
    public static boolean provideEnabled() {
      // The entry's presence in the key set identifies the class as a Hilt view model; the key-set
      // provider exposes this same constant.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class BizWalletBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @LazyClassKey(BizWalletViewModel.class)
    public abstract ViewModel bindViewModel(BizWalletViewModel viewModel);
  }
}
