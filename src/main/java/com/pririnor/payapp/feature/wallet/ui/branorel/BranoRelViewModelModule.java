/*
 * Registers BranoRelViewModel with Hilt through two nested modules: a ViewModel map binding in
 * ViewModelComponent and a key-set entry in ActivityRetainedComponent, both keyed through
 * LazyClassKey by the class name that the holder classes also keep.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BranoRelViewModel.class
)
public final class BranoRelViewModelModule {
  /**
   * Binds BranoRelViewModel into the Hilt view model map under the ViewModel type. The method is
   * abstract, so the annotations define the binding.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BranoRelViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(BranoRelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BranoRelViewModel vm);
  }

  /**
   * Places the key in ActivityRetainedComponent, where the view model map of the binding module
   * above is not installed.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BranoRelViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BranoRelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry's presence under the class key is what it records.
      return true;
    }
  }
}
