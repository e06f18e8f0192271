/*
 * Fills the two injectable fields of PaymentHistorySearchHeaderFragment: its PaymentEventBus and
 * its PaymentHistoryMainHeaderFactory. injectMembers resolves each provider at call time and hands
 * the value to a static setter that writes the field directly. Those fields must therefore be
 * reachable from this package, meaning not private. The static setters can also be called on their
 * own with values that are already resolved.
 */
package com.pririnor.payapp.feature.pay.ui.history.header;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PaymentHistorySearchHeaderFragmentMembersInjector implements MembersInjector<PaymentHistorySearchHeaderFragment> {
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<PaymentHistoryMainHeaderFactory> mainHeaderFactoryProvider;

  public PaymentHistorySearchHeaderFragmentMembersInjector(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentHistoryMainHeaderFactory> mainHeaderFactoryProvider) {
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.mainHeaderFactoryProvider = mainHeaderFactoryProvider;
  }

  public static MembersInjector<PaymentHistorySearchHeaderFragment> create(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentHistoryMainHeaderFactory> mainHeaderFactoryProvider) {
    return new PaymentHistorySearchHeaderFragmentMembersInjector(paymentEventBusProvider, mainHeaderFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistorySearchHeaderFragment instance) {
    // The event bus is set first and the header factory second. If the first provider throws, the
    // second field stays unset.
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectPaymentHistoryMainHeaderFactory(instance, mainHeaderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragment.paymentEventBus")
  public static void injectPaymentEventBus(PaymentHistorySearchHeaderFragment instance,
      PaymentEventBus paymentEventBus) {
    // Overwrites any earlier value. Nothing here checks for null, so a null value is stored as is.
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragment.paymentHistoryMainHeaderFactory")
  public static void injectPaymentHistoryMainHeaderFactory(PaymentHistorySearchHeaderFragment instance,
      PaymentHistoryMainHeaderFactory paymentHistoryMainHeaderFactory) {
    instance.paymentHistoryMainHeaderFactory = paymentHistoryMainHeaderFactory;
  }
}
