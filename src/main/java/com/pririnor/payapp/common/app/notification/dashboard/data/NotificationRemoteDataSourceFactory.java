/*
 * Builds NotificationRemoteDataSource objects for Dagger from an AuthState provider and a
 * NotificationApi provider. get() resolves both providers and passes them to newInstance, and
 * newInstance is the only place that calls the constructor.
 */
package com.pririnor.payapp.common.app.notification.dashboard.data;

import auth.session2.AuthState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class NotificationRemoteDataSourceFactory implements Factory<NotificationRemoteDataSource> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<NotificationApi> notificationApiProvider;

  public NotificationRemoteDataSourceFactory(Provider<AuthState> authStateProvider,
      Provider<NotificationApi> notificationApiProvider) {
    this.authStateProvider = authStateProvider;
    this.notificationApiProvider = notificationApiProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // Both providers are asked again on every call, so whether two data sources share an AuthState
    // depends only on how those providers are scoped.
    return newInstance(authStateProvider.get(), notificationApiProvider.get());
  }

  public static NotificationRemoteDataSourceFactory create(
      Provider<AuthState> authStateProvider, Provider<NotificationApi> notificationApiProvider) {
    return new NotificationRemoteDataSourceFactory(authStateProvider, notificationApiProvider);
  }

  public static NotificationRemoteDataSource newInstance(AuthState authState,
      NotificationApi notificationApi) {
    return new NotificationRemoteDataSource(authState, notificationApi);
  }
}
