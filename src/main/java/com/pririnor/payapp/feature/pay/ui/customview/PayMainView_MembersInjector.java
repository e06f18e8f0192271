/*
 * Wires four dependencies into a PayMainView: an in-memory payment repository, a common preference
 * repository, a country mediator and a payment event bus. The constructor and create() only
 * capture the providers and resolve nothing. Each injectMembers call resolves all four and writes
 * them through the public static setters, which can also be called one at a time.
 * @QualifierMetadata lists no names, so none of these fields takes a qualifier.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import app.di.providers.PayAppCountryMediator;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PayMainView_MembersInjector implements MembersInjector<PayMainView> {
  /**
   * This provider is read on every injectMembers call and holds no value of its own.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public PayMainView_MembersInjector(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
  }

  public static MembersInjector<PayMainView> create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider) {
    // create() is a plain factory. It takes the same arguments in the same order as the
    // constructor and returns the result typed as MembersInjector, so callers depend only on the
    // interface.
    return new PayMainView_MembersInjector(paymentInMemoryRepositoryProvider, appCommonPreferenceRepositoryProvider, payAppCountryMediatorProvider, paymentEventBusProvider);
  }

  @Override
  public void injectMembers(PayMainView instance) {
    // Fields are set in the order repository, preferences, mediator, bus, unlike the alphabetical
    // order of the setters below. For one view that means four get() calls and four writes; if the
    // third get() throws, only the first two fields are assigned.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayMainView.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(PayMainView instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    // This is a direct assignment, so appCommonPreferenceRepository must not be private in
    // PayMainView. A second call overwrites the first value.
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayMainView.payAppCountryMediator")
  public static void injectPayAppCountryMediator(PayMainView instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayMainView.paymentEventBus")
  public static void injectPaymentEventBus(PayMainView instance, PaymentEventBus paymentEventBus) {
    // The same plain write for the bus; the method only stores the reference.
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PayMainView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(PayMainView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
