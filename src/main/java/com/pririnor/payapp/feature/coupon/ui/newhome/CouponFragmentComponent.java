package com.pririnor.payapp.feature.coupon.ui.newhome;

import codegen.OriginatingElement;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import install.InstallIn;

/**
 * Entry point in the fragment component that exposes inject(). CouponFragmentBase.injectIfNeeded()
 * casts the component to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = CouponFragment.class
)
public interface CouponFragmentComponent {
    void inject(CouponFragment fragment);
}
