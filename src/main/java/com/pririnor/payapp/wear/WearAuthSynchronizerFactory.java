/*
 * Assembles a WearAuthSynchronizer for Dagger from nine dependencies: the application Context, an
 * AppCoroutineScope, a DispatcherProvider, the AuthSession, DeviceInfo2, WearAuthApi, a
 * SymmetricCipherSuit, the DeviceRegistrationStore and the WearUserStatusStore. get() resolves
 * every provider once, in constructor order, and newInstance calls the constructor directly. The
 * scope metadata is empty and no instance is cached here, so each call yields a new synchronizer.
 * Seven of these nine types are also field-injected into WearDataLayerService by
 * WearDataLayerServiceMembersInjector.
 */
package com.pririnor.payapp.wear;

import android.content.Context;

import com.pririnor.payapp.common.wear.DeviceRegistrationStore;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.secure.SymmetricCipherSuit;
import com.pririnor.payapp.core.wear.domain.WearAuthApi;

import app.di.factory.DispatcherProvider;
import app.http3.DeviceInfo2;
import coroutine.AppCoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WearAuthSynchronizerFactory implements Factory<WearAuthSynchronizer> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies an AppCoroutineScope, which is passed second under the name applicationScope. It is
   * separate from dispatcherProvider, which supplies a DispatcherProvider object.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AuthSession> sessionProvider;

  public final Provider<DeviceInfo2> deviceInfoProvider;

  public final Provider<WearAuthApi> authApiProvider;

  /**
   * Only the symmetric suite is injected here, whereas WearDataLayerService also receives an
   * AsymmetricCipherSuit.
   */
  public final Provider<SymmetricCipherSuit> cipherSuitProvider;

  public final Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider;

  /**
   * Supplies the WearUserStatusStore, the last constructor argument.
   */
  public final Provider<WearUserStatusStore> userStatusStoreProvider;

  public WearAuthSynchronizerFactory(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AuthSession> sessionProvider,
      Provider<DeviceInfo2> deviceInfoProvider, Provider<WearAuthApi> authApiProvider,
      Provider<SymmetricCipherSuit> cipherSuitProvider,
      Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider,
      Provider<WearUserStatusStore> userStatusStoreProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authApiProvider = authApiProvider;
    this.cipherSuitProvider = cipherSuitProvider;
    this.deviceRegistrationStoreProvider = deviceRegistrationStoreProvider;
    this.userStatusStoreProvider = userStatusStoreProvider;
  }

  @Override
  public WearAuthSynchronizer get() {
    // All nine providers are queried before the constructor runs, so an exception from any of them
    // means no synchronizer is created.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), dispatcherProvider.get(), sessionProvider.get(), deviceInfoProvider.get(), authApiProvider.get(), cipherSuitProvider.get(), deviceRegistrationStoreProvider.get(), userStatusStoreProvider.get());
  }

  public static WearAuthSynchronizerFactory create(Provider<Context> contextProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AuthSession> sessionProvider,
      Provider<DeviceInfo2> deviceInfoProvider, Provider<WearAuthApi> authApiProvider,
      Provider<SymmetricCipherSuit> cipherSuitProvider,
      Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider,
      Provider<WearUserStatusStore> userStatusStoreProvider) {
    return new WearAuthSynchronizerFactory(contextProvider, applicationScopeProvider, dispatcherProvider, sessionProvider, deviceInfoProvider, authApiProvider, cipherSuitProvider, deviceRegistrationStoreProvider, userStatusStoreProvider);
  }

  /**
   * Parameters named with a Provider suffix hold the resolved objects themselves, such as the
   * AuthSession, and not dagger Provider wrappers; dispatcherProvider is a DispatcherProvider
   * instance.
   */
  public static WearAuthSynchronizer newInstance(Context context,
      AppCoroutineScope applicationScope, DispatcherProvider dispatcherProvider,
      AuthSession sessionProvider, DeviceInfo2 deviceInfoProvider, WearAuthApi authApiProvider,
      SymmetricCipherSuit cipherSuitProvider,
      DeviceRegistrationStore deviceRegistrationStoreProvider,
      WearUserStatusStore userStatusStoreProvider) {
    return new WearAuthSynchronizer(context, applicationScope, dispatcherProvider, sessionProvider, deviceInfoProvider, authApiProvider, cipherSuitProvider, deviceRegistrationStoreProvider, userStatusStoreProvider);
  }
}
