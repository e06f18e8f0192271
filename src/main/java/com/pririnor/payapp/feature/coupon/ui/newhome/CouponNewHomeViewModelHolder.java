package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.m_2;

// Keeps the view model's class name as a lazy map key.
@e_2
@j_2
public final class CouponNewHomeViewModelHolder {
    /**
     * The static field's type ties this holder to CouponNewHomeViewModel, so moving or renaming
     * that class breaks compilation here and is caught early.
     */
    @m_2
    public static CouponNewHomeViewModel viewModel;

    /**
     * This is a plain string, not a class reference. It must match CouponNewHomeViewModel's fully
     * qualified name exactly, and a rename or package move will not update it.
     */
    public static String viewModelName = "com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel";
}
