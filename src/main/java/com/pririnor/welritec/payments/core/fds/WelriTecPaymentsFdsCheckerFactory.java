/*
 * Wires the FDS checker into a Dagger graph: get() pulls one value from each of the three
 * providers, in dispatcher, crypto manager and use case order, and hands them to newInstance,
 * which calls the checker's constructor. create() only wraps this class's constructor, while
 * newInstance lets code build a checker directly from values it already holds.
 */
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
  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public final dagger.internal.Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider;

  public final dagger.internal.Provider<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider;

  public WelriTecPaymentsFdsCheckerFactory(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider,
      dagger.internal.Provider<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider) {
    // The constructor only stores the providers; none of them is asked for a value until get()
    // runs.
    this.dispatcherProvider = dispatcherProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.verifyFdsUseCaseProvider = verifyFdsUseCaseProvider;
  }

  @Override
  public WelriTecPaymentsFdsChecker get() {
    // Java evaluates arguments left to right, so the dispatcher provider is asked first. An
    // exception from any provider ends get() before a checker is built, and a null value is passed
    // on without a check.
    return newInstance(dispatcherProvider.get(), cryptoManagerProvider.get(), verifyFdsUseCaseProvider.get());
  }

  public static WelriTecPaymentsFdsCheckerFactory create(
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider,
      dagger.internal.Provider<WelriTecPaymentsCryptoManager> cryptoManagerProvider,
      dagger.internal.Provider<WelriTecPaymentsVerifyFdsUseCase> verifyFdsUseCaseProvider) {
    return new WelriTecPaymentsFdsCheckerFactory(dispatcherProvider, cryptoManagerProvider, verifyFdsUseCaseProvider);
  }

  // Skips the providers entirely, so callers must supply all three values themselves.
  public static WelriTecPaymentsFdsChecker newInstance(DispatcherProvider dispatcherProvider,
      WelriTecPaymentsCryptoManager cryptoManager, WelriTecPaymentsVerifyFdsUseCase verifyFdsUseCase) {
    return new WelriTecPaymentsFdsChecker(dispatcherProvider, cryptoManager, verifyFdsUseCase);
  }
}
