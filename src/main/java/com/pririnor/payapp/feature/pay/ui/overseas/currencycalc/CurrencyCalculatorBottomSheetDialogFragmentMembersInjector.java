/*
 * Sets the paymentEventBus and paymentInMemoryRepository fields of
 * CurrencyCalculatorBottomSheetDialogFragment from two providers, taking one value from each on
 * every injectMembers call. Each static helper writes a single field directly, so those fields
 * cannot be private.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CurrencyCalculatorBottomSheetDialogFragmentMembersInjector implements MembersInjector<CurrencyCalculatorBottomSheetDialogFragment> {
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs.
   */
  public CurrencyCalculatorBottomSheetDialogFragmentMembersInjector(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  /**
   * Static form of the constructor; each call builds a new injector.
   */
  public static MembersInjector<CurrencyCalculatorBottomSheetDialogFragment> create(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new CurrencyCalculatorBottomSheetDialogFragmentMembersInjector(paymentEventBusProvider, paymentInMemoryRepositoryProvider);
  }

  /**
   * Sets the bus first and then the repository; both providers are queried on every call, so
   * re-injection overwrites both fields.
   */
  @Override
  public void injectMembers(CurrencyCalculatorBottomSheetDialogFragment instance) {
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  /**
   * Records the fragment field this method assigns; the value is stored as passed, null included.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment.paymentEventBus")
  public static void injectPaymentEventBus(CurrencyCalculatorBottomSheetDialogFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  /**
   * Same for the repository, which is also a constructor argument of CurrencyCalculatorViewModel.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(
      CurrencyCalculatorBottomSheetDialogFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
