/*
 * Registers CouponDetailViewModel with Hilt through two modules. The binding module, installed in
 * the view model component, puts the view model into the class-keyed ViewModel map. The enabled
 * module, installed in the activity-retained component, adds true under the same class key to the
 * key set, which Hilt's view model factory checks before it creates the view model.
 */
package com.pririnor.payapp.feature.coupon.ui.detail;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CouponDetailViewModel.class)
public final class CouponDetailViewModelHiltModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class CouponDetailViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CouponDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(CouponDetailViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class CouponDetailViewModelEnabledModule {
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CouponDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
