package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.w_2;

/**
 * Exposes the view model's key-set flag through get(), so callers see the same value the module
 * provides.
 */
@e_2
@dagger.internal.v_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@w_2
public final class AdError implements h_2<Boolean> {
    /**
     * Returns one shared instance. The JVM creates it on the first call, when InstanceHolder is
     * initialized.
     */
    public static AdError getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Always true, because provideEnabled() returns a constant.
     */
    public static boolean isEnabled() {
        return CouponNewHomeViewModelModule.ViewModelKeyModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        return isEnabled();
    }

    /**
     * Kept in its own nested class so the instance is built lazily, on first access, not when
     * AdError loads.
     */
    public static final class InstanceHolder {
        public static final AdError INSTANCE = new AdError();
    }
}
