/*
 * Makes the ReachNotificationEntryPoint accessors of PayFirebaseMessagingService reachable from
 * the singleton component, adding no members.
 */
package com.pririnor.payapp.firebase.fcm;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PayFirebaseMessagingService.class)
public interface PayFirebaseMessagingServiceComponent extends PayFirebaseMessagingService.ReachNotificationEntryPoint {
}
