/*
 * Creates OneDeviceVerifiedStatusStorage objects from four dependencies: an AppCoroutineScope, an
 * AuthSession, a UserStoreFactory and a RemoteViewRefreshable. Each dependency has its own
 * provider field, set once by the constructor or create(). Each get() resolves all four and passes
 * them to newInstance in that same order, and newInstance then calls the storage constructor. The
 * Singleton scope is recorded as metadata only, since this class makes a new storage on every
 * get().
 */
package com.pririnor.payapp.common.preferences;

import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.storage.userstore.UserStoreFactory;

import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import remoteview.RemoteViewRefreshable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OneDeviceVerifiedStatusStorageFactory implements Factory<OneDeviceVerifiedStatusStorage> {
  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Holds a provider of UserStoreFactory. get() calls it once per build and passes the resulting
   * factory, rather than a store, as the storage's third argument.
   */
  public final Provider<UserStoreFactory> userDataStoreProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public OneDeviceVerifiedStatusStorageFactory(Provider<AppCoroutineScope> appScopeProvider,
      Provider<AuthSession> authSessionProvider, Provider<UserStoreFactory> userDataStoreProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    this.appScopeProvider = appScopeProvider;
    this.authSessionProvider = authSessionProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
  }

  @Override
  public OneDeviceVerifiedStatusStorage get() {
    return newInstance(appScopeProvider.get(), authSessionProvider.get(), userDataStoreProvider.get(), remoteViewRefreshableProvider.get());
  }

  public static OneDeviceVerifiedStatusStorageFactory create(
      Provider<AppCoroutineScope> appScopeProvider, Provider<AuthSession> authSessionProvider,
      Provider<UserStoreFactory> userDataStoreProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider) {
    return new OneDeviceVerifiedStatusStorageFactory(appScopeProvider, authSessionProvider, userDataStoreProvider, remoteViewRefreshableProvider);
  }

  /**
   * Usable without providers when all four values are already at hand. The argument order must
   * match the storage constructor's parameter order.
   */
  public static OneDeviceVerifiedStatusStorage newInstance(AppCoroutineScope appScope,
      AuthSession authSession, UserStoreFactory userDataStoreProvider,
      RemoteViewRefreshable remoteViewRefreshable) {
    return new OneDeviceVerifiedStatusStorage(appScope, authSession, userDataStoreProvider, remoteViewRefreshable);
  }
}
