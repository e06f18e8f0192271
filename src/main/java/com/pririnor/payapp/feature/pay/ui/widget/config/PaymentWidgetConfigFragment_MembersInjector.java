/*
 * Dagger members injector for PaymentWidgetConfigFragment. It holds three providers given at
 * construction. In injectMembers it takes one value from each provider and writes it into the
 * fragment's matching field. Each static per-field method can also be called alone and writes just
 * one field. injectMembers assigns the fields in the same order as the constructor's parameters.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;

import app.di.factory.DispatcherProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PaymentWidgetConfigFragment_MembersInjector implements MembersInjector<PaymentWidgetConfigFragment> {
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  /**
   * Providers are only stored here and are not resolved. Nothing is fetched until injectMembers
   * runs.
   */
  public PaymentWidgetConfigFragment_MembersInjector(Provider<AuthSession> authSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    this.authSessionProvider = authSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
  }

  public static MembersInjector<PaymentWidgetConfigFragment> create(
      Provider<AuthSession> authSessionProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    // Static factory that mirrors the constructor and takes the same three providers in the same
    // order.
    return new PaymentWidgetConfigFragment_MembersInjector(authSessionProvider, dispatcherProvider, oneDeviceVerifiedStatusStorageProvider);}

  @Override
  public void injectMembers(PaymentWidgetConfigFragment instance) {
    // All three providers are queried on every call. Reinjecting the same fragment therefore
    // replaces each field with whatever the providers return at that moment.
    injectAuthSession(instance, authSessionProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());}

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment.authSession")
  public static void injectAuthSession(PaymentWidgetConfigFragment instance, AuthSession authSession
      ) {
    // Plain field assignment, so the fragment field needs at least package visibility. The
    // annotation string names the exact field this method writes.
    instance.authSession = authSession;}

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment.dispatcherProvider")
  public static void injectDispatcherProvider(PaymentWidgetConfigFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;}

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragment.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(PaymentWidgetConfigFragment instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;}
}
