/*
 * Lets the service component inject PayFirebaseMessagingService; HiltFirebaseMessagingService
 * casts its component to this type in inject.
 */
package com.pririnor.payapp.firebase.fcm;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PayFirebaseMessagingService.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PayFirebaseMessagingServiceInjector {
  void inject(PayFirebaseMessagingService service);
}
