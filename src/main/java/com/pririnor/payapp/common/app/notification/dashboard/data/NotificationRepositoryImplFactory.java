/*
 * Supplies NotificationRepositoryImpl objects to Dagger from three providers: AuthState,
 * AuthSession and an UnreadCountSource. create wraps the constructor, and get() resolves each
 * provider in constructor order before handing the values to newInstance. newInstance is the
 * single point that calls the repository constructor, so it is the only line to change if that
 * constructor's parameters change.
 */
package com.pririnor.payapp.common.app.notification.dashboard.data;

import auth.session2.AuthState;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.pririnor.payapp.core.di.Remote")
@ScopeMetadata
@DaggerGenerated
public final class NotificationRepositoryImplFactory implements Factory<NotificationRepositoryImpl> {
  public final Provider<AuthState> authStateProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Declared as the UnreadCountSource type rather than a concrete class, so any binding of that
   * type can fill the repository's remoteDataSource parameter.
   */
  public final Provider<UnreadCountSource> remoteDataSourceProvider;

  public NotificationRepositoryImplFactory(Provider<AuthState> authStateProvider,
      Provider<AuthSession> authSessionProvider,
      Provider<UnreadCountSource> remoteDataSourceProvider) {
    this.authStateProvider = authStateProvider;
    this.authSessionProvider = authSessionProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The argument order must match newInstance, but all three types differ, so a swap would fail
    // to compile rather than wire the wrong object.
    return newInstance(authStateProvider.get(), authSessionProvider.get(), remoteDataSourceProvider.get());
  }

  public static NotificationRepositoryImplFactory create(
      Provider<AuthState> authStateProvider, Provider<AuthSession> authSessionProvider, Provider<UnreadCountSource> remoteDataSourceProvider) {
    return new NotificationRepositoryImplFactory(authStateProvider, authSessionProvider, remoteDataSourceProvider);
  }

  public static NotificationRepositoryImpl newInstance(AuthState authState,
      AuthSession authSession, UnreadCountSource remoteDataSource) {
    return new NotificationRepositoryImpl(authState, authSession, remoteDataSource);
  }
}
