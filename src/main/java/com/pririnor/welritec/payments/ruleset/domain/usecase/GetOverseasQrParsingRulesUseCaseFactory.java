/*
 * Creates GetOverseasQrParsingRulesUseCase objects that depend on a DispatcherProvider and a
 * WelriTecPaymentsRuleSetRepository. The two providers are stored by create() or the constructor
 * and are read only inside get(). get() forwards the resolved values through newInstance to the
 * constructor, dispatcher first.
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
public final class GetOverseasQrParsingRulesUseCaseFactory implements Factory<GetOverseasQrParsingRulesUseCase> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the WelriTecPaymentsRuleSetRepository that the parsing-rules use case reads from. It
   * is the second argument.
   */
  public final Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider;

  public GetOverseasQrParsingRulesUseCaseFactory(
          Provider<DispatcherProvider> dispatcherProvider,
          Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.rulesDataSourceProvider = rulesDataSourceProvider;
  }

  @Override
  public GetOverseasQrParsingRulesUseCase get() {
    // Nothing is cached, so each call yields a new use case built from the current provider
    // results.
    return newInstance(dispatcherProvider.get(), rulesDataSourceProvider.get());
  }

  public static GetOverseasQrParsingRulesUseCaseFactory create(
          Provider<DispatcherProvider> dispatcherProvider,
          Provider<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    return new GetOverseasQrParsingRulesUseCaseFactory(dispatcherProvider, rulesDataSourceProvider);
  }

  /**
   * The argument order must stay dispatcher, then repository, to match the constructor call below.
   */
  public static GetOverseasQrParsingRulesUseCase newInstance(DispatcherProvider dispatcherProvider,
      WelriTecPaymentsRuleSetRepository rulesDataSourceProvider) {
    return new GetOverseasQrParsingRulesUseCase(dispatcherProvider, rulesDataSourceProvider);
  }
}
