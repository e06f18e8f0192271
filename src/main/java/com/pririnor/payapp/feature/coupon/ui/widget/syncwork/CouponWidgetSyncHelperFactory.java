/*
 * Dagger members injector for CouponWidgetSyncHelper: it holds one Provider per injected field,
 * and on injectMembers it pulls a value from each and writes it straight into the helper's fields.
 * The five fields are filled in a fixed order: auth session, code generator, device verified
 * status storage, dispatcher provider, then application coroutine scope. Each static injectX
 * method sets one field, so other code can reuse the same assignment, and create() is a static
 * equivalent of the constructor. Nothing here builds the helper itself; the instance passed in
 * must already exist.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.syncwork;

import app.di.factory.DispatcherProvider;

import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;

import coroutine.AppCoroutineScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponWidgetSyncHelperFactory implements MembersInjector<CouponWidgetSyncHelper> {
  // Providers are stored unchanged and queried only inside injectMembers, so the binding graph
  // decides whether each get() returns a shared or a fresh object.
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  // Arguments are taken as given with no null checks; a null provider fails only later, when
  // injectMembers calls get() on it.
  public CouponWidgetSyncHelperFactory(Provider<AuthSession> authSessionProvider,
      Provider<CodeGenerator> codeGeneratorProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    this.authSessionProvider = authSessionProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  public static MembersInjector<CouponWidgetSyncHelper> create(
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider) {
    return new CouponWidgetSyncHelperFactory(authSessionProvider, codeGeneratorProvider, oneDeviceVerifiedStatusStorageProvider, dispatcherProvider, applicationScopeProvider);
  }

  @Override
  public void injectMembers(CouponWidgetSyncHelper instance) {
    // The get() calls run in this order, so a provider that throws leaves every field after it
    // unset on the instance.
    injectAuthSession(instance, authSessionProvider.get());
    injectCodeGenerator(instance, codeGeneratorProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  // The annotation names the field this method writes; the direct assignment needs authSession to
  // be non-private in CouponWidgetSyncHelper.
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.authSession")
  public static void injectAuthSession(CouponWidgetSyncHelper instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.codeGenerator")
  public static void injectCodeGenerator(CouponWidgetSyncHelper instance, CodeGenerator codeGenerator) {
    instance.codeGenerator = codeGenerator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(CouponWidgetSyncHelper instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.dispatcherProvider")
  public static void injectDispatcherProvider(CouponWidgetSyncHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // This is the last field set, so applicationScope is only reliable after injectMembers has
  // returned.
  @InjectedFieldSignature("com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.applicationScope")
  public static void injectApplicationScope(CouponWidgetSyncHelper instance, AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
