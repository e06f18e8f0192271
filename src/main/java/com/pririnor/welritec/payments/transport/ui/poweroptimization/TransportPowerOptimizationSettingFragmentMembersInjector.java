/*
 * Sets the inAppBrowserProxy field of a TransportPowerOptimizationSettingFragment. injectMembers
 * fetches an InAppBrowser from the provider held since construction and passes it to the static
 * injectInAppBrowserProxy, which performs the assignment.
 */
package com.pririnor.welritec.payments.transport.ui.poweroptimization;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.browser.InAppBrowser;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportPowerOptimizationSettingFragmentMembersInjector implements MembersInjector<TransportPowerOptimizationSettingFragment> {
  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public TransportPowerOptimizationSettingFragmentMembersInjector(
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<TransportPowerOptimizationSettingFragment> create(
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    return new TransportPowerOptimizationSettingFragmentMembersInjector(inAppBrowserProxyProvider);
  }

  @Override
  public void injectMembers(TransportPowerOptimizationSettingFragment instance) {
    // Each call fetches from the provider again, so injecting the same fragment twice overwrites
    // the earlier browser reference.
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(
      TransportPowerOptimizationSettingFragment instance, InAppBrowser inAppBrowserProxy) {
    // The direct assignment needs the field to be reachable from this package. The signature
    // string above names this same field.
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }
}
