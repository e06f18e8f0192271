/*
 * Dagger factory for one Boolean, read from the view model key module's provideEnabled, which
 * always returns true; a single shared instance sits in the nested holder class.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AdError implements Factory<Boolean> {
    public static AdError getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so callers can read the flag without an instance; get() just boxes this value.
     */
    public static boolean isEnabled() {
        return CouponNewHomeViewModelModule.ViewModelKeyModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static final class InstanceHolder {
        public static final AdError INSTANCE = new AdError();
    }
}
