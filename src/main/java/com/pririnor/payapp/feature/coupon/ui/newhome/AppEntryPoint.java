package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

// Keeps the view model's class name as a lazy map key.
@e_2
@j_2
public final class AppEntryPoint {
    /**
     * Same pattern as CouponNewHomeViewModelHolder. The field type gives a compile-time link to
     * the view model class.
     */
    @m_2
    public static CouponNewHomeViewModel viewModel;

    /**
     * Must equal CouponNewHomeViewModel's fully qualified name. Being a string, it is not checked
     * when the class is renamed.
     */
    public static String viewModelName = "com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel";
}
