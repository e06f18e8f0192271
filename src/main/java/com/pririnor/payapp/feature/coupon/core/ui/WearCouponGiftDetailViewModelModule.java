package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WearCouponGiftDetailViewModel.class)
public final class WearCouponGiftDetailViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class WearCouponGiftDetailViewModelKeySetModule {
    /**
     * Returning true adds WearCouponGiftDetailViewModel's key to the Hilt key set, so the view
     * model map may create it on request.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponGiftDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class WearCouponGiftDetailViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(WearCouponGiftDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(WearCouponGiftDetailViewModel vm);
  }
}
