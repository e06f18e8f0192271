/*
 * Provides NotificationUrlBuilder objects. Each one wraps the ApiRouterFacade taken from the
 * single provider, and get(), newInstance and the Factory type parameter all use
 * NotificationUrlBuilder.
 */
package com.pririnor.payapp.common.app.notification.dashboard.ui;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationNavigatorFactory implements Factory<NotificationUrlBuilder> {
  public final Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider;

  public NotificationNavigatorFactory(
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    this.appBaseApiRouterAccessorProvider = appBaseApiRouterAccessorProvider;
  }

  @Override
  public NotificationUrlBuilder get() {
    // The facade is fetched from its provider on every call and nothing is cached, so two builders
    // share a facade only if its provider returns the same one.
    return newInstance(appBaseApiRouterAccessorProvider.get());
  }

  public static NotificationNavigatorFactory create(
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    return new NotificationNavigatorFactory(appBaseApiRouterAccessorProvider);
  }

  public static NotificationUrlBuilder newInstance(ApiRouterFacade appBaseApiRouterAccessor) {
    return new NotificationUrlBuilder(appBaseApiRouterAccessor);
  }
}
