/*
 * Groups two modules that register DefaultMenuSettingViewModel: one binds the view model into the
 * view model map of ViewModelComponent, the other adds its class key to the key set in
 * ActivityRetainedComponent. Both use a lazy class key, so entries are keyed by the class name
 * rather than by a loaded class object.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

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
    topLevelClass = DefaultMenuSettingViewModel.class
)
public final class DefaultMenuViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    // Binds the view model into the Hilt view model map
    @Binds
    @IntoMap
    @LazyClassKey(DefaultMenuSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DefaultMenuSettingViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    // Registers the view model class in the Hilt key set
    @Provides
    @IntoMap
    @LazyClassKey(DefaultMenuSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isKeySetEnabled() {
      // The key set is a map, so each entry needs a value; this one is the constant true.
      return true;
    }
  }
}
