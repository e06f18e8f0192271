/*
 * Fills the injected fields of an existing MembershipWidgetSyncHelper: injectMembers pulls one
 * value from each of six providers and writes it into the matching field through the static inject
 * methods. It does not construct the helper, so the helper must exist first and its fields stay
 * unset until injectMembers runs. create() only wraps the providers, and the static setters can
 * also be called one at a time.
 */
package com.pririnor.payapp.feature.membership.ui.widget.syncwork;

import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;
import coroutine.AppCoroutineScope;
import datalayer.DataLayerManager;
import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MembershipWidgetSyncHelperMembersInjector implements MembersInjector<MembershipWidgetSyncHelper> {
  /**
   * The six providers are read only inside injectMembers, one get() each per injection, so
   * injecting the same helper twice can assign new values wherever a provider is unscoped.
   */
  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<DataLayerManager> dataLayerManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers.
   */
  public MembershipWidgetSyncHelperMembersInjector(Provider<AuthSession> authSessionProvider,
      Provider<CodeGenerator> codeGeneratorProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    this.authSessionProvider = authSessionProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.dataLayerManagerProvider = dataLayerManagerProvider;
  }

  @Override
  public void injectMembers(MembershipWidgetSyncHelper instance) {
    // Fields are set in this fixed order, auth session first and data layer manager last; if a
    // provider throws, the fields before it are already assigned and those after it stay unset.
    injectAuthSession(instance, authSessionProvider.get());
    injectCodeGenerator(instance, codeGeneratorProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectDataLayerManager(instance, dataLayerManagerProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface; the argument order matches the
   * constructor, so each provider lands in the field of its type.
   */
  public static MembersInjector<MembershipWidgetSyncHelper> create(
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<DataLayerManager> dataLayerManagerProvider) {
    return new MembershipWidgetSyncHelperMembersInjector(authSessionProvider, codeGeneratorProvider, oneDeviceVerifiedStatusStorageProvider, dispatcherProvider, applicationScopeProvider, dataLayerManagerProvider);
  }

  /**
   * The InjectedFieldSignature string names the target field by its full path and must stay in
   * step with the field in MembershipWidgetSyncHelper.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.applicationScope")
  public static void injectApplicationScope(MembershipWidgetSyncHelper instance,
      AppCoroutineScope applicationScope) {
    // Writes the field directly, so applicationScope must be visible to this package; a null
    // argument is stored as is.
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.authSession")
  public static void injectAuthSession(MembershipWidgetSyncHelper instance, AuthSession authSession) {
    // Direct assignment with no null check, as in every other setter here.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.codeGenerator")
  public static void injectCodeGenerator(MembershipWidgetSyncHelper instance,
      CodeGenerator codeGenerator) {
    instance.codeGenerator = codeGenerator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.dataLayerManager")
  public static void injectDataLayerManager(MembershipWidgetSyncHelper instance,
      DataLayerManager dataLayerManager) {
    instance.dataLayerManager = dataLayerManager;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.dispatcherProvider")
  public static void injectDispatcherProvider(MembershipWidgetSyncHelper instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncHelper.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(MembershipWidgetSyncHelper instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }
}
