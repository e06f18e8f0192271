/*
 * Registers CouponWidgetConfigViewModel with Hilt in two maps keyed lazily by its class. The view
 * model component binds the class to the instance as a ViewModel, and the activity-retained
 * component adds a true entry to the key set.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.multibindings.LazyClassKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CouponWidgetConfigViewModel.class)
public final class CouponWidgetConfigViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    /**
     * Binds the concrete view model as ViewModel, so map lookups by this class key yield this
     * type.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @LazyClassKey(CouponWidgetConfigViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(CouponWidgetConfigViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeySetModule {
    // Registers the view model's key in the Hilt view model key set.
    @Provides
    @dagger.multibindings.IntoMap
    @LazyClassKey(CouponWidgetConfigViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isKeySetEnabled() {
      return true;
    }
  }
}
