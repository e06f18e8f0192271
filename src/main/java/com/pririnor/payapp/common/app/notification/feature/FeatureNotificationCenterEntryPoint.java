/*
 * Makes FeatureNotificationCenter.CouponNotifierEntryPoint a Hilt entry point in
 * SingletonComponent, without adding methods of its own.
 */
package com.pririnor.payapp.common.app.notification.feature;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FeatureNotificationCenter.class
)
@dagger.hilt.InstallIn( dagger.hilt.components.SingletonComponent.class )
@dagger.hilt.EntryPoint
public interface FeatureNotificationCenterEntryPoint extends FeatureNotificationCenter.CouponNotifierEntryPoint {
}
