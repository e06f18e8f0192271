/*
 * Injects two fields of a TransportKPassRegisterBottomSheetFragment for Dagger. The constructor
 * and create store one provider per dependency; injectMembers then asks each provider in turn and
 * passes the value to a matching static method that assigns the field.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import com.pririnor.welritec.core.support.WelriTecApiPhase;

import app.browser.InAppBrowser;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * This sheet takes no ViewModelFactory. Instead it receives an InAppBrowser and a WelriTecApiPhase.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransportKPassRegisterBottomSheetMembersInjector implements MembersInjector<TransportKPassRegisterBottomSheetFragment> {
  /**
   * The provider yields an InAppBrowser, and its value lands in the fragment field
   * inAppBrowserProxy.
   */
  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  public TransportKPassRegisterBottomSheetMembersInjector(
      Provider<InAppBrowser> inAppBrowserProxyProvider, Provider<WelriTecApiPhase> apiPhaseProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
    this.apiPhaseProvider = apiPhaseProvider;
  }

  public static MembersInjector<TransportKPassRegisterBottomSheetFragment> create(
      Provider<InAppBrowser> inAppBrowserProxyProvider, Provider<WelriTecApiPhase> apiPhaseProvider) {
    return new TransportKPassRegisterBottomSheetMembersInjector(inAppBrowserProxyProvider, apiPhaseProvider);
  }

  @Override
  public void injectMembers(TransportKPassRegisterBottomSheetFragment instance) {
    // The browser is set before the phase; if apiPhaseProvider.get() throws, the fragment keeps
    // the new browser but its apiPhase field stays as it was.
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
  }

  /**
   * Static so a caller can assign the browser without a provider; the annotation names the target
   * field, which must not be private.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(TransportKPassRegisterBottomSheetFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetFragment.apiPhase")
  public static void injectApiPhase(TransportKPassRegisterBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }
}
