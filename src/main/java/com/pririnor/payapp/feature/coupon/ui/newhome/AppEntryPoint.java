package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name as a lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class AppEntryPoint {
    /**
     * Same pattern as CouponNewHomeViewModelHolder. The field type gives a compile-time link to
     * the view model class.
     */
    @KeepFieldType
    public static CouponNewHomeViewModel viewModel;

    /**
     * Must equal CouponNewHomeViewModel's fully qualified name. Being a string, it is not checked
     * when the class is renamed.
     */
    public static String viewModelName = "com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel";
}
