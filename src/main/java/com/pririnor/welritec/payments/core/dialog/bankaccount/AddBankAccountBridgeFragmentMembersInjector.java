/*
 * Sets the inAppBrowserProxy field of a WelriTecPaymentsAddBankAccountBridgeFragment from an
 * InAppBrowser provider. create() or the constructor stores the provider. injectMembers() later
 * asks the provider for a value and passes it to the static setter, and other code can also call
 * that setter directly.
 */
package com.pririnor.welritec.payments.core.dialog.bankaccount;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.browser.InAppBrowser;

@DaggerGenerated
@QualifierMetadata
public final class AddBankAccountBridgeFragmentMembersInjector implements MembersInjector<WelriTecPaymentsAddBankAccountBridgeFragment> {
  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public AddBankAccountBridgeFragmentMembersInjector(
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<WelriTecPaymentsAddBankAccountBridgeFragment> create(
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    return new AddBankAccountBridgeFragmentMembersInjector(inAppBrowserProxyProvider);
  }

  @Override
  public void injectMembers(WelriTecPaymentsAddBankAccountBridgeFragment instance) {
    // The provider is asked at injection time, not at construction, so a null provider fails only
    // here, with a NullPointerException.
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsAddBankAccountBridgeFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(WelriTecPaymentsAddBankAccountBridgeFragment instance,
      InAppBrowser inAppBrowserProxy) {
    // This is a plain field assignment, so the field must be visible to this package, and any
    // earlier value is overwritten.
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }
}
