package com.pririnor.welritec.payments.core.fds;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsVerifyFdsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a WelriTecPaymentsFdsChecker from three providers. No scope is declared, so every get()
 * call creates a new checker and asks each provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelriTecPaymentsFdsCheckerFactory implements Factory<WelriTecPaymentsFdsChecker> {
  public final inject.Provider2<DispatcherProvider> dispatcherProvider;

  public final inject.Provider2<WelriTecPaymentsCryptoManager> cryptoManagerProvider;

  public final inject.Provider2<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider;

  public WelriTecPaymentsFdsCheckerFactory(
      inject.Provider2<DispatcherProvider> dispatcherProvider,
      inject.Provider2<WelriTecPaymentsCryptoManager> cryptoManagerProvider,
      inject.Provider2<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.verifyFdsUseCaseProvider = verifyFdsUseCaseProvider;
  }

  @Override
  public WelriTecPaymentsFdsChecker get() {
    // The providers are resolved left to right: dispatcher, then crypto manager, then the verify
    // use case. This order must match the checker's constructor.
    return newInstance(dispatcherProvider.get(), cryptoManagerProvider.get(), verifyFdsUseCaseProvider.get());
  }

  public static WelriTecPaymentsFdsCheckerFactory create(
      inject.Provider2<DispatcherProvider> dispatcherProvider,
      inject.Provider2<WelriTecPaymentsCryptoManager> cryptoManagerProvider,
      inject.Provider2<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider) {
    return new WelriTecPaymentsFdsCheckerFactory(dispatcherProvider, cryptoManagerProvider, verifyFdsUseCaseProvider);
  }

  // Builds the checker directly from instances the caller already holds and never consults a
  // provider. No null checks are made here.
  public static WelriTecPaymentsFdsChecker newInstance(DispatcherProvider dispatcherProvider,
      WelriTecPaymentsCryptoManager cryptoManager, WelriTecPaymentsVerifyFdsUseCase verifyFdsUseCase) {
    return new WelriTecPaymentsFdsChecker(dispatcherProvider, cryptoManager, verifyFdsUseCase);
  }
}
