package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CouponGiftViewModel.class)
public final class CouponGiftViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CouponGiftViewModelKeySetModule {
    /**
     * Returning true adds CouponGiftViewModel's key to the Hilt key set, so the view model map may
     * create it.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CouponGiftViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CouponGiftViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CouponGiftViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CouponGiftViewModel vm);
  }
}
