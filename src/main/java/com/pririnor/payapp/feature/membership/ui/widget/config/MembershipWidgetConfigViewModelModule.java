/*
 * Registers MembershipWidgetConfigViewModel with Hilt's view model support in two parts.
 * ViewModelBindingModule, installed in the view model component, binds the class into
 * HiltViewModelMap under a lazy class key. KeySetModule, installed in the activity-retained
 * component, puts true under the same key into the key set. The keys on the two parts must match
 * for Hilt's factory to create this view model.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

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
    topLevelClass = MembershipWidgetConfigViewModel.class
)
public final class MembershipWidgetConfigViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * The binding receives the view model from its injectable constructor and exposes it as a
     * plain ViewModel under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MembershipWidgetConfigViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MembershipWidgetConfigViewModel vm);
  }

  // Marks the view model as available to Hilt's view model factory.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(MembershipWidgetConfigViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideHiltViewModelEnabled() {
      return true;
    }
  }
}
