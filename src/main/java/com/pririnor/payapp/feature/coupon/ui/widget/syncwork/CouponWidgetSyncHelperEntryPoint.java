package com.pririnor.payapp.feature.coupon.ui.widget.syncwork;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Makes CouponWidgetSyncHelper.CouponWidgetComponent obtainable from the application-wide singleton
 * component rather than from a narrower one.
 */
@OriginatingElement(
    topLevelClass = CouponWidgetSyncHelper.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CouponWidgetSyncHelperEntryPoint extends CouponWidgetSyncHelper.CouponWidgetComponent {
}
