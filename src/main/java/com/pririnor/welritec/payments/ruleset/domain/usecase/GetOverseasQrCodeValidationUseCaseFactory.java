/*
 * Builds GetOverseasQrCodeValidationUseCase objects from a DispatcherProvider and a
 * WelriTecPaymentsRuleSetRepository. create() keeps the two providers. get() resolves them and
 * passes them to newInstance, which calls the constructor with the dispatcher first and the
 * repository second. The factory keeps no state other than the provider references.
 */
package com.pririnor.welritec.payments.ruleset.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOverseasQrCodeValidationUseCaseFactory implements Factory<GetOverseasQrCodeValidationUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the WelriTecPaymentsRuleSetRepository, which is the second constructor argument.
   */
  public final Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider;

  public GetOverseasQrCodeValidationUseCaseFactory(
          Provider<DispatcherProvider> dispatcherProvider,
          Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.rulesDataSourceProvider = rulesDataSourceProvider;
  }

  @Override
  public GetOverseasQrCodeValidationUseCase get() {
    // Each call resolves both providers at that moment, so every get() yields a new use case.
    return newInstance(dispatcherProvider.get(), rulesDataSourceProvider.get());
  }

  public static GetOverseasQrCodeValidationUseCaseFactory create(
          Provider<DispatcherProvider> dispatcherProvider,
          Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    return new GetOverseasQrCodeValidationUseCaseFactory(dispatcherProvider, rulesDataSourceProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without going through
   * providers.
   */
  public static GetOverseasQrCodeValidationUseCase newInstance(DispatcherProvider dispatcherProvider,
      WelriTecPaymentsRuleSetRepository rulesDataSourceProvider) {
    return new GetOverseasQrCodeValidationUseCase(dispatcherProvider, rulesDataSourceProvider);
  }
}
