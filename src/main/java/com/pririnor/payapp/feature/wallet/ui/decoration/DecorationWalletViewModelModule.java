/*
 * Registers DecorationWalletViewModel with Hilt through two nested modules. The binding module,
 * installed in the ViewModel component, puts the ViewModel into the Hilt ViewModel map under its
 * class key. The key-set module, installed in the activity-retained component, adds the same class
 * key to the key set with the value true, which DecorationWalletKeySetProvider reads.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DecorationWalletViewModel.class
)
public final class DecorationWalletViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DecorationWalletViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(DecorationWalletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DecorationWalletViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DecorationWalletKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(DecorationWalletViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The value is constant; having the class key present is what lists the ViewModel in the
      // set.
      return true;
    }
  }
}
