package com.pririnor.payapp.firebase.fcm;

/**
 * Entry point for PayFirebaseMessagingService. It adds no members beyond
 * ReachNotificationEntryPoint.
 */
@fk0.b_2
@fk0.e_2(uk0.a_2.class)
@tk0.a_2(topLevelClass = PayFirebaseMessagingService.class)
public interface PayFirebaseMessagingServiceComponent extends PayFirebaseMessagingService.ReachNotificationEntryPoint {
}
