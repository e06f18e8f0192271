/*
 * Hilt modules for RealEstateViewModel. The first binds the view model into the Hilt ViewModel map
 * in the ViewModel component. The second adds its class key to the key set in the
 * activity-retained component, which Hilt uses to tell that the class is a Hilt view model. Both
 * use a lazy class key that holds the class name, so the class itself is not loaded when the maps
 * are built.
 */
package com.pririnor.payapp.feature.realestate.ui;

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
    topLevelClass = RealEstateViewModel.class
)
public final class RealEstateViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds the concrete view model under its class key, so Hilt's ViewModel factory can find it
     * by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RealEstateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindRealEstateViewModel(RealEstateViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RealEstateViewModelKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(RealEstateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKeySetEnabled() {
      // The value is always true; only the key's presence in the set matters.
      return true;
    }
  }
}
