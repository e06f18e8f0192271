package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Provider;
import dagger.internal.e_2;
import dagger.internal.k_2;
import dagger.internal.v_2;

import dk0.g_2;

@e_2
@v_2
public final class CurrencyCalculatorBottomSheetDialogFragmentMembersInjector implements g_2<CurrencyCalculatorBottomSheetDialogFragment> {
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public CurrencyCalculatorBottomSheetDialogFragmentMembersInjector(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  public static g_2<CurrencyCalculatorBottomSheetDialogFragment> create(
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new CurrencyCalculatorBottomSheetDialogFragmentMembersInjector(paymentEventBusProvider, paymentInMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(CurrencyCalculatorBottomSheetDialogFragment instance) {
    // The event bus is set before the repository. If the second provider throws, only the first
    // field is set.
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  @k_2("com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment.paymentEventBus")
  public static void injectPaymentEventBus(CurrencyCalculatorBottomSheetDialogFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  /**
   * The string must match the field's fully qualified name, so rename both together.
   */
  @k_2("com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(
      CurrencyCalculatorBottomSheetDialogFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
