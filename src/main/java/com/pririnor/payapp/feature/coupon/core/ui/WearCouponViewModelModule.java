package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WearCouponViewModel.class)
public final class WearCouponViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WearCouponViewModelKeySetModule {
    /**
     * Returning true puts WearCouponViewModel's key in the Hilt key set, which gates its creation
     * through the view model map.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WearCouponViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(WearCouponViewModel vm);
  }
}
