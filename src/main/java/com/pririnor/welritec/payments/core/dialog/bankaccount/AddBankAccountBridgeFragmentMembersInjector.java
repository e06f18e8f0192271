package com.pririnor.welritec.payments.core.dialog.bankaccount;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import inject.MembersInjector;

import provider.Provider2;

import app.browser.InAppBrowser;

@e_2
@v_2
public final class AddBankAccountBridgeFragmentMembersInjector implements MembersInjector<WelriTecPaymentsAddBankAccountBridgeFragment> {
  public final Provider2<InAppBrowser> inAppBrowserProxyProvider;

  public AddBankAccountBridgeFragmentMembersInjector(
      Provider2<InAppBrowser> inAppBrowserProxyProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<WelriTecPaymentsAddBankAccountBridgeFragment> create(
      Provider2<InAppBrowser> inAppBrowserProxyProvider) {
    return new AddBankAccountBridgeFragmentMembersInjector(inAppBrowserProxyProvider);
  }

  @Override
  public void injectMembers(WelriTecPaymentsAddBankAccountBridgeFragment instance) {
    // The provider is asked on every injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsAddBankAccountBridgeFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(WelriTecPaymentsAddBankAccountBridgeFragment instance,
      InAppBrowser inAppBrowserProxy) {
    // The field is written directly, so it must stay non-private and keep the name recorded in the
    // signature annotation.
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }
}
