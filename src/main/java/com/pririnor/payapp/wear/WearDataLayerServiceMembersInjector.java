/*
 * Fills the injected fields of a WearDataLayerService. It holds one provider per field, and
 * injectMembers resolves each provider and passes the value to a static inject method that assigns
 * the matching field. Because those static methods take values that are already resolved,
 * component code can also call them one at a time. The InjectedFieldSignature on each method
 * records the fully qualified field it writes.
 */
package com.pririnor.payapp.wear;

import com.pririnor.payapp.common.wear.DeviceRegistrationStore;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.core.secure.AsymmetricCipherSuit;
import com.pririnor.payapp.core.secure.SymmetricCipherSuit;
import com.pririnor.payapp.core.wear.domain.WearAuthApi;

import app.di.factory.DispatcherProvider;
import app.http3.DeviceInfo2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WearDataLayerServiceMembersInjector implements MembersInjector<WearDataLayerService> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the AsymmetricCipherSuit, which the service receives in addition to the symmetric
   * suite; WearAuthSynchronizerFactory takes only the symmetric one.
   */
  public final Provider<AsymmetricCipherSuit> asymmetricCipherSuitProvider;

  public final Provider<SymmetricCipherSuit> symmetricCipherSuitProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DeviceInfo2> deviceInfoProvider;

  public final Provider<WearAuthApi> authApiProvider;

  public final Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider;

  public final Provider<WearUserStatusStore> userStatusStoreProvider;

  public WearDataLayerServiceMembersInjector(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AsymmetricCipherSuit> asymmetricCipherSuitProvider,
      Provider<SymmetricCipherSuit> symmetricCipherSuitProvider,
      Provider<AuthSession> authSessionProvider, Provider<DeviceInfo2> deviceInfoProvider,
      Provider<WearAuthApi> authApiProvider,
      Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider,
      Provider<WearUserStatusStore> userStatusStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.asymmetricCipherSuitProvider = asymmetricCipherSuitProvider;
    this.symmetricCipherSuitProvider = symmetricCipherSuitProvider;
    this.authSessionProvider = authSessionProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authApiProvider = authApiProvider;
    this.deviceRegistrationStoreProvider = deviceRegistrationStoreProvider;
    this.userStatusStoreProvider = userStatusStoreProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<WearDataLayerService> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AsymmetricCipherSuit> asymmetricCipherSuitProvider,
      Provider<SymmetricCipherSuit> symmetricCipherSuitProvider,
      Provider<AuthSession> authSessionProvider, Provider<DeviceInfo2> deviceInfoProvider,
      Provider<WearAuthApi> authApiProvider,
      Provider<DeviceRegistrationStore> deviceRegistrationStoreProvider,
      Provider<WearUserStatusStore> userStatusStoreProvider) {
    return new WearDataLayerServiceMembersInjector(dispatcherProvider, asymmetricCipherSuitProvider, symmetricCipherSuitProvider, authSessionProvider, deviceInfoProvider, authApiProvider, deviceRegistrationStoreProvider, userStatusStoreProvider);
  }

  @Override
  public void injectMembers(WearDataLayerService instance) {
    // Fields are assigned in a fixed order and each provider is read once per call. If a provider
    // throws, the fields before it are already set and the rest keep their previous values.
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectAsymmetricCipherSuit(instance, asymmetricCipherSuitProvider.get());
    injectSymmetricCipherSuit(instance, symmetricCipherSuitProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectDeviceRegistrationStore(instance, deviceRegistrationStoreProvider.get());
    injectUserStatusStore(instance, userStatusStoreProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.dispatcherProvider")
  public static void injectDispatcherProvider(WearDataLayerService instance,
      DispatcherProvider dispatcherProvider) {
    // A plain field assignment with no null check. Whatever the provider returned, including null,
    // is stored, and a second injectMembers call overwrites it.
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.asymmetricCipherSuit")
  public static void injectAsymmetricCipherSuit(WearDataLayerService instance,
      AsymmetricCipherSuit asymmetricCipherSuit) {
    // Writes the asymmetricCipherSuit field directly, so that field must not be private; the
    // annotation's string names it.
    instance.asymmetricCipherSuit = asymmetricCipherSuit;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.symmetricCipherSuit")
  public static void injectSymmetricCipherSuit(WearDataLayerService instance,
      SymmetricCipherSuit symmetricCipherSuit) {
    // Assigns the symmetricCipherSuit field; the same SymmetricCipherSuit type is also a
    // WearAuthSynchronizer constructor argument.
    instance.symmetricCipherSuit = symmetricCipherSuit;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.authSession")
  public static void injectAuthSession(WearDataLayerService instance, AuthSession authSession) {
    // Stores the AuthSession instance itself on the service, not a provider, so the service holds
    // the value resolved at injection time.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.deviceInfo")
  public static void injectDeviceInfo(WearDataLayerService instance, DeviceInfo2 deviceInfo) {
    // Assigns the deviceInfo field by reference from the value resolved in injectMembers.
    instance.deviceInfo = deviceInfo;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.authApi")
  public static void injectAuthApi(WearDataLayerService instance, WearAuthApi authApi) {
    // Assigns the authApi field with the WearAuthApi resolved in injectMembers.
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.deviceRegistrationStore")
  public static void injectDeviceRegistrationStore(WearDataLayerService instance,
      DeviceRegistrationStore deviceRegistrationStore) {
    // Assigns the deviceRegistrationStore field, the seventh value set in injectMembers.
    instance.deviceRegistrationStore = deviceRegistrationStore;
  }

  @InjectedFieldSignature("com.pririnor.payapp.wear.WearDataLayerService.userStatusStore")
  public static void injectUserStatusStore(WearDataLayerService instance,
      WearUserStatusStore userStatusStore) {
    // This is the last field written in injectMembers, so once it is set every other injected
    // field has already been assigned.
    instance.userStatusStore = userStatusStore;
  }
}
