/*
 * Registers WearCouponGiftViewModel with Hilt in two parts. One module binds it as a ViewModel
 * into the class-keyed view model map of the view model component. The other puts true under the
 * same class key into the activity-retained key set, which Hilt's view model factory consults to
 * know which view models it can create.
 */
package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WearCouponGiftViewModel.class)
public final class WearCouponGiftViewModelHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WearCouponGiftViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponGiftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(WearCouponGiftViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WearCouponGiftViewModelEnabledModule {
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponGiftViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
