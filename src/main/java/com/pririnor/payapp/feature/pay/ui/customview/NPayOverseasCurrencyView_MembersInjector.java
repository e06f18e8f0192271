/*
 * Supplies the paymentInMemoryRepository field of an NPayOverseasCurrencyView from a stored
 * provider. The provider is held until injectMembers runs, which takes one value from it and
 * assigns it through injectPaymentInMemoryRepository. That static method is public, so the field
 * can also be set without a provider.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class NPayOverseasCurrencyView_MembersInjector implements MembersInjector<NPayOverseasCurrencyView> {
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public NPayOverseasCurrencyView_MembersInjector(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  public static MembersInjector<NPayOverseasCurrencyView> create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new NPayOverseasCurrencyView_MembersInjector(paymentInMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(NPayOverseasCurrencyView instance) {
    // get() is called once per injected view. Whether views share one repository depends on how
    // the binding is scoped.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayOverseasCurrencyView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    // The assignment overwrites any existing value and needs the field to be non-private.
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
