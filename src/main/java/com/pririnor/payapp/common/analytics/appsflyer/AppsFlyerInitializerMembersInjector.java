/*
 * Fills the appsFlyerHandler field of an AppsFlyerInitializer that already exists, because that
 * type receives its handler through a field rather than its constructor. injectMembers asks the
 * provider for a handler and passes it to the static injectAppsFlyerHandler. That static method
 * can also be called directly with a handler obtained elsewhere.
 */
package com.pririnor.payapp.common.analytics.appsflyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class AppsFlyerInitializerMembersInjector implements MembersInjector<AppsFlyerInitializer> {
  public final Provider<AppsFlyerHandler> appsFlyerHandlerProvider;

  public AppsFlyerInitializerMembersInjector(Provider<AppsFlyerHandler> appsFlyerHandlerProvider) {
    this.appsFlyerHandlerProvider = appsFlyerHandlerProvider;
  }

  public static MembersInjector<AppsFlyerInitializer> create(
      Provider<AppsFlyerHandler> appsFlyerHandlerProvider) {
    return new AppsFlyerInitializerMembersInjector(appsFlyerHandlerProvider);
  }

  @Override
  public void injectMembers(AppsFlyerInitializer instance) {
    injectAppsFlyerHandler(instance, appsFlyerHandlerProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer.appsFlyerHandler")
  public static void injectAppsFlyerHandler(AppsFlyerInitializer instance,
      AppsFlyerHandler appsFlyerHandler) {
    // The field is assigned directly, so it must be non-private and non-final. Calling
    // injectMembers again overwrites it with whatever the provider returns next.
    instance.appsFlyerHandler = appsFlyerHandler;
  }
}
