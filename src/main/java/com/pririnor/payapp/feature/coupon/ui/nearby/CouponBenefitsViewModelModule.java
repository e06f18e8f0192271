/*
 * Registers CouponBenefitsViewModel with Hilt in two maps, each keyed lazily by the class. The
 * flag module, in the activity-retained component, adds true to the key set that marks the class
 * as a Hilt view model. The binding module, in the view model component, maps the same key to the
 * injected instance as a ViewModel. Both keys must name the same class for a lookup to succeed.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby;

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

@OriginatingElement(topLevelClass = CouponBenefitsViewModel.class)
public final class CouponBenefitsViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CouponBenefitsViewModelFlagModule {
    @Provides
    @IntoMap
    @LazyClassKey(CouponBenefitsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean providesEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class CouponBenefitsViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(CouponBenefitsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CouponBenefitsViewModel viewModel);
  }
}
