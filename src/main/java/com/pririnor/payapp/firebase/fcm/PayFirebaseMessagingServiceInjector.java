package com.pririnor.payapp.firebase.fcm;

@fk0.e_2(hk0.d_2.class)
@tk0.a_2(topLevelClass = PayFirebaseMessagingService.class)
@vk0.e_2
public interface PayFirebaseMessagingServiceInjector {
  /**
   * Sets the service's injected fields. It is reached only through
   * HiltFirebaseMessagingService.inject, at most once per service.
   */
  void inject(PayFirebaseMessagingService service);
}
