/*
 * Fills six fields of a MembershipWidgetConfigFragment that already exists, because the fragment
 * takes these dependencies through fields: a MembershipUrlBuilder stored as
 * membershipWebPageRouter, the auth session, a code generator, a WebViewNavigator stored as
 * inAppBrowser, a dispatcher provider and the one-device verified status storage. injectMembers
 * pulls each value from its provider and passes it to a static setter, which writes the field
 * directly. The setters are public and static, so each can also be called on its own.
 */
package com.pririnor.payapp.feature.membership.ui.widget.config;

import app.webview.nav.WebViewNavigator;

import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage;
import com.pririnor.payapp.core.auth.AuthSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.di.factory.DispatcherProvider;

import app.membership.url.MembershipUrlBuilder;

@QualifierMetadata
@DaggerGenerated
public final class MembershipWidgetConfigFragmentMembersInjector implements MembersInjector<MembershipWidgetConfigFragment> {
  /**
   * Supplies the MembershipUrlBuilder that ends up in the fragment's membershipWebPageRouter
   * field; the field name and its type differ.
   */
  public final Provider<MembershipUrlBuilder> membershipWebPageRouterProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  /**
   * Supplies the WebViewNavigator that ends up in the inAppBrowser field.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  /**
   * A Dagger provider whose get returns a DispatcherProvider instance. It is not itself the
   * dispatcher provider.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Each provider is queried afresh on every injectMembers call, so two fragments share an
   * instance only if that binding is scoped.
   */
  public final Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider;

  public MembershipWidgetConfigFragmentMembersInjector(
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    this.membershipWebPageRouterProvider = membershipWebPageRouterProvider;
    this.authSessionProvider = authSessionProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.oneDeviceVerifiedStatusStorageProvider = oneDeviceVerifiedStatusStorageProvider;
  }

  public static MembersInjector<MembershipWidgetConfigFragment> create(
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<AuthSession> authSessionProvider, Provider<CodeGenerator> codeGeneratorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<OneDeviceVerifiedStatusStorage> oneDeviceVerifiedStatusStorageProvider) {
    return new MembershipWidgetConfigFragmentMembersInjector(membershipWebPageRouterProvider, authSessionProvider, codeGeneratorProvider, inAppBrowserProvider, dispatcherProvider, oneDeviceVerifiedStatusStorageProvider);
  }

  @Override
  public void injectMembers(MembershipWidgetConfigFragment instance) {
    // Fields are written in this fixed order, and each provider is read once per call. If a
    // provider throws, the fields before it are already set and the ones after it stay unset.
    injectMembershipWebPageRouter(instance, membershipWebPageRouterProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectCodeGenerator(instance, codeGeneratorProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectOneDeviceVerifiedStatusStorage(instance, oneDeviceVerifiedStatusStorageProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.membershipWebPageRouter")
  public static void injectMembershipWebPageRouter(MembershipWidgetConfigFragment instance,
      MembershipUrlBuilder membershipWebPageRouter) {
    // Writes the field directly, so the fragment's field must stay non-private and visible within
    // this package, or this setter no longer compiles.
    instance.membershipWebPageRouter = membershipWebPageRouter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.authSession")
  public static void injectAuthSession(MembershipWidgetConfigFragment instance,
      AuthSession authSession) {
    // Any session the caller passes is stored as it is; this setter performs no check.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.codeGenerator")
  public static void injectCodeGenerator(MembershipWidgetConfigFragment instance,
      CodeGenerator codeGenerator) {
    instance.codeGenerator = codeGenerator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.inAppBrowser")
  public static void injectInAppBrowser(MembershipWidgetConfigFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.dispatcherProvider")
  public static void injectDispatcherProvider(MembershipWidgetConfigFragment instance,
      DispatcherProvider dispatcherProvider) {
    // Stores the DispatcherProvider instance itself, not a Dagger provider of it.
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragment.oneDeviceVerifiedStatusStorage")
  public static void injectOneDeviceVerifiedStatusStorage(MembershipWidgetConfigFragment instance,
      OneDeviceVerifiedStatusStorage oneDeviceVerifiedStatusStorage) {
    // Last of the six writes, so it is the field most likely to be left unset if an earlier
    // provider fails.
    instance.oneDeviceVerifiedStatusStorage = oneDeviceVerifiedStatusStorage;
  }
}
