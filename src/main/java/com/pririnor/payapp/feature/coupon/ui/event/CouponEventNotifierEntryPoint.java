/*
 * Exposes the accessors of CouponEventNotifier.NotifierEntryPoint from the singleton component, so
 * code that Hilt does not inject can reach them.
 */
package com.pririnor.payapp.feature.coupon.ui.event;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = CouponEventNotifier.class)
public interface CouponEventNotifierEntryPoint extends CouponEventNotifier.NotifierEntryPoint {
}
