package com.pririnor.payapp.feature.coupon.core.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = GiftCardViewModel.class)
public final class GiftCardViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class GiftCardViewModelKeySetModule {
    /**
     * Returning true adds GiftCardViewModel's key to the Hilt key set, so the view model map may
     * create it.
     */
    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(GiftCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class GiftCardViewModelBindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(GiftCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(GiftCardViewModel vm);
  }
}
