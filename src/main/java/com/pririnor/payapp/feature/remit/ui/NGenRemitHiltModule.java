/*
 * Registers RemitViewModel, the class actually keyed here, with Hilt's ViewModel lookup: a key-set
 * entry in the activity-retained component and a concrete binding in the ViewModel component.
 */
package com.pririnor.payapp.feature.remit.ui;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = RemitViewModel.class
)
public final class NGenRemitHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NGenRemitViewModelKeySetModule {
    /**
     * Returns true only to create the map entry; the key RemitViewModel is what lets Hilt accept
     * requests for that class.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RemitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent, so the binding is used only when a RemitViewModel is being
   * created.
   */
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class NGenRemitViewModelBindingModule {
    /**
     * Registers RemitViewModel in the HiltViewModelMap under the ViewModel type.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RemitViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RemitViewModel vm);
  }
}
