/*
 * Wires ScreenFullBrightnessViewModel into Hilt's view model lookup through two nested modules.
 * One binds the view model into the ViewModel map inside ViewModelComponent. The other adds a true
 * entry for the same class to the key set inside ActivityRetainedComponent. Both key their entry
 * by the view model class through LazyClassKey, so the two modules must name the same class to
 * match.
 */
package com.pririnor.payapp.common.brightness;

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
    topLevelClass = ScreenFullBrightnessViewModel.class
)
public final class ScreenFullBrightnessModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds exposes the view model as a plain ViewModel without a provider method body of its own.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ScreenFullBrightnessViewModel.class)
    public abstract ViewModel bindViewModel(ScreenFullBrightnessViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    // Registers the view model class in Hilt's view model key set.
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ScreenFullBrightnessViewModel.class)
    public static boolean isViewModelEnabled() {
      return true;
    }
  }
}
