/*
 * Entry point installed in the fragment component; CouponFragmentBase casts its component to this
 * type and calls inject with itself to fill its fields.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CouponFragment.class
)
public interface CouponFragmentComponent {
    void inject(CouponFragment fragment);
}
