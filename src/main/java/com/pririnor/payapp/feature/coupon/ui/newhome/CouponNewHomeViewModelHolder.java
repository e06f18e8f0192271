package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model's class name as a lazy map key.
@DaggerGenerated
@IdentifierNameString
public final class CouponNewHomeViewModelHolder {
    /**
     * The static field's type ties this holder to CouponNewHomeViewModel, so moving or renaming
     * that class breaks compilation here and is caught early.
     */
    @KeepFieldType
    public static CouponNewHomeViewModel viewModel;

    /**
     * This is a plain string, not a class reference. It must match CouponNewHomeViewModel's fully
     * qualified name exactly, and a rename or package move will not update it.
     */
    public static String viewModelName = "com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel";
}
