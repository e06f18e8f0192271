/*
 * Fills four fields of an already created PaymentWidgetSyncHelper from Dagger providers, for an
 * instance whose constructor Dagger does not call. injectMembers takes one value from each
 * provider in a fixed order and hands each to a static setter that assigns the matching field
 * directly. Generated component code can also call the static setters on their own. The helper's
 * fields must therefore stay visible within this package.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork;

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
public final class PaymentWidgetSyncHelperMembersInjector implements MembersInjector<PaymentWidgetSyncHelper> {
  /**
   * Each field holds a provider, not a value, so every injectMembers call asks the binding again;
   * the binding's scope decides whether the result is shared or new.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public PaymentWidgetSyncHelperMembersInjector(
      Provider<AuthSession> authSessionProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    this.authSessionProvider = authSessionProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Static entry point for generated component code; it only forwards to the constructor.
   */
  public static MembersInjector<PaymentWidgetSyncHelper> create(
      Provider<AuthSession> authSessionProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new PaymentWidgetSyncHelperMembersInjector(authSessionProvider, oneDeviceVerifiedStatusStorageProvider, dispatcherProvider, applicationScopeProvider);
  }

  /**
   * Assigns authSession, then the verified-status storage, then the dispatcher provider, then the
   * application scope. Calling it again on the same instance overwrites all four fields with fresh
   * provider results.
   */
  @Override
  public void injectMembers(PaymentWidgetSyncHelper instance) {
    injectAuthSession(instance, authSessionProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes, so Dagger tooling can
   * match the setter to its injected field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper.authSession")
  public static void injectAuthSession(PaymentWidgetSyncHelper instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  /**
   * Writes the storage field with no null or type check beyond the signature.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(PaymentWidgetSyncHelper instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper.dispatcherProvider")
  public static void injectDispatcherProvider(PaymentWidgetSyncHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The application scope arrives last, after the other three fields are already set.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper.applicationScope")
  public static void injectApplicationScope(PaymentWidgetSyncHelper instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
