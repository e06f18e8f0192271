/*
 * Sets the single paymentInMemoryRepository field of an NPayCountryView. The provider is kept from
 * construction, and each injectMembers call takes whatever get returns and passes it to the static
 * setter. Other code may also call that setter directly.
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
public final class NPayCountryViewMembersInjector implements MembersInjector<NPayCountryView> {
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public NPayCountryViewMembersInjector(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  public static MembersInjector<NPayCountryView> create(
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new NPayCountryViewMembersInjector(paymentInMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(NPayCountryView instance) {
    // get is called on every injection, not at construction, so the provider's binding decides
    // whether repeated injections share one repository.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayCountryView.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayCountryView instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

}
