package com.pririnor.payapp.common.app.notification.feature;

@tk0.a_2(
    topLevelClass = FeatureNotificationCenter.class
)
@fk0.e_2( uk0.a_2.class )
@fk0.b_2
public interface FeatureNotificationCenterEntryPoint extends FeatureNotificationCenter.CouponNotifierEntryPoint {
}
