/*
 * Sets the inAppBrowser field on a TransportKPassEndBottomSheetFragment, the fragment type this
 * injector targets: injectMembers takes one InAppBrowser from the stored provider and hands it to
 * injectInAppBrowser.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.browser.InAppBrowser;

@QualifierMetadata
@DaggerGenerated
public final class TransportKPassUnregisterBottomSheetMembersInjector implements MembersInjector<TransportKPassEndBottomSheetFragment> {
  public final Provider<InAppBrowser> inAppBrowserProvider;

  public TransportKPassUnregisterBottomSheetMembersInjector(
      Provider<InAppBrowser> inAppBrowserProvider) {
    this.inAppBrowserProvider = inAppBrowserProvider;
  }

  public static MembersInjector<TransportKPassEndBottomSheetFragment> create(
      Provider<InAppBrowser> inAppBrowserProvider) {
    return new TransportKPassUnregisterBottomSheetMembersInjector(inAppBrowserProvider);
  }

  @Override
  public void injectMembers(TransportKPassEndBottomSheetFragment instance) {
    // One provider call per injection; injecting the same fragment again replaces the field with
    // whatever the provider returns next.
    injectInAppBrowser(instance, inAppBrowserProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible in this package; callers that already hold an
   * InAppBrowser can skip the provider.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassEndBottomSheetFragment.inAppBrowser")
  public static void injectInAppBrowser(TransportKPassEndBottomSheetFragment instance,
      InAppBrowser inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }
}
