/*
 * Fills three fields of an already-created WelriTecCardManagementFragment: a ViewModelFactory, an
 * InAppBrowser and a WelriTecApiPhase. injectMembers pulls one value from each held provider and
 * routes it through the matching static inject method, which writes the field directly. Each
 * static method can also be called on its own to set a single field. The assignments are plain
 * field writes, so those fragment fields must stay visible to this package.
 */
package com.pririnor.welritec.payments.core.card;

import com.pririnor.welritec.core.support.WelriTecApiPhase;

import app.browser.InAppBrowser;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import viewmodel2.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class CardManagementFragment_MembersInjector implements MembersInjector<WelriTecCardManagementFragment> {
  /**
   * Each provider is queried once per injectMembers call, so a fragment injected twice receives
   * whatever the provider yields on the second call.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  public CardManagementFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  public static MembersInjector<WelriTecCardManagementFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider) {
    return new CardManagementFragment_MembersInjector(viewModelFactoryProvider, inAppBrowserProxyProvider, apiPhaseProvider);
  }

  @Override
  public void injectMembers(WelriTecCardManagementFragment instance) {
    // Fields are set one after another; if a provider throws, the fields set before it stay
    // assigned and the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, so it has to be kept in step with the
   * fragment's field name if that field is renamed.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment.viewModelFactory")
  public static void injectViewModelFactory(WelriTecCardManagementFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(WelriTecCardManagementFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment.apiPhase")
  public static void injectApiPhase(WelriTecCardManagementFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }
}
