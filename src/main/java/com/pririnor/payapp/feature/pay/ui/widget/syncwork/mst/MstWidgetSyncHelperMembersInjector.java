/*
 * Injects four fields into an existing MstWidgetSyncHelper that Dagger did not construct. The
 * providers are stored at construction, and injectMembers reads each one once per call and passes
 * the value to a static setter that assigns the field directly. The setters follow the same
 * four-field pattern used for the payment widget helper, so both helpers end up holding the same
 * kinds of dependencies. Because the fields are assigned by name from this class, they cannot be
 * private.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst;

import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import app.di.factory.DispatcherProvider;

@DaggerGenerated
@QualifierMetadata
public final class MstWidgetSyncHelperMembersInjector implements MembersInjector<MstWidgetSyncHelper> {
  /**
   * Providers are kept instead of values so each injection reads the current binding; whether
   * repeated reads return one shared object depends on that binding's scope.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public MstWidgetSyncHelperMembersInjector(Provider<AuthSession> authSessionProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    this.authSessionProvider = authSessionProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Factory method used by generated code in place of the constructor.
   */
  public static MembersInjector<MstWidgetSyncHelper> create(
      Provider<AuthSession> authSessionProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new MstWidgetSyncHelperMembersInjector(authSessionProvider, oneDeviceVerifiedStatusStorageProvider, dispatcherProvider, applicationScopeProvider);
  }

  /**
   * Order is fixed: session, verified-status storage, dispatcher provider, application scope. A
   * second call on the same helper replaces every field.
   */
  @Override
  public void injectMembers(MstWidgetSyncHelper instance) {
    injectAuthSession(instance, authSessionProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * The annotation value is the fully qualified name of the target field, which Dagger tooling
   * uses to link this setter to it.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper.authSession")
  public static void injectAuthSession(MstWidgetSyncHelper instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(MstWidgetSyncHelper instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }

  /**
   * Assigns the dispatcher provider field directly, with no check on the value.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper.dispatcherProvider")
  public static void injectDispatcherProvider(MstWidgetSyncHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Sets the coroutine scope the helper works within; it is the last field assigned in
   * injectMembers.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper.applicationScope")
  public static void injectApplicationScope(MstWidgetSyncHelper instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
