package com.pririnor.welritec.payments.transport.ui.poweroptimization;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import app.browser.InAppBrowser;

import dn0.c_2;

/**
 * Fills the inAppBrowserProxy field of TransportPowerOptimizationSettingFragment, which is
 * declared with the type InAppBrowser.
 */
@e_2
@v_2
public final class TransportPowerOptimizationSettingFragmentMembersInjector implements g_2<TransportPowerOptimizationSettingFragment> {
  public final c_2<InAppBrowser> inAppBrowserProxyProvider;

  public TransportPowerOptimizationSettingFragmentMembersInjector(
      c_2<InAppBrowser> inAppBrowserProxyProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static g_2<TransportPowerOptimizationSettingFragment> create(
      c_2<InAppBrowser> inAppBrowserProxyProvider) {
    return new TransportPowerOptimizationSettingFragmentMembersInjector(inAppBrowserProxyProvider);
  }

  @Override
  public void injectMembers(TransportPowerOptimizationSettingFragment instance) {
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }

  /**
   * The signature string names the exact field written below. Renaming the field means updating
   * this string as well.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(
      TransportPowerOptimizationSettingFragment instance, InAppBrowser inAppBrowserProxy) {
    // The field is assigned from another class, so it must stay at least package-private.
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }
}
