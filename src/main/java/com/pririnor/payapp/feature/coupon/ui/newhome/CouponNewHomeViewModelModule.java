/*
 * Hilt module pair that registers CouponNewHomeViewModel. One nested module binds the view model
 * into the view model map inside the view model component. The other adds its lazy class key to
 * the key set in the activity-retained component.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CouponNewHomeViewModel.class
)
public final class CouponNewHomeViewModelModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @Binds
        @LazyClassKey(CouponNewHomeViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(CouponNewHomeViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @Provides
        @LazyClassKey(CouponNewHomeViewModel.class)
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            // The constant true marks the key as present in the key set; AdError reads this same
            // method.
            return true;
        }
    }
}
