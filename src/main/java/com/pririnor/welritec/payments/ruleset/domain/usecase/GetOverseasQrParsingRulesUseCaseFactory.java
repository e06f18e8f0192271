package com.pririnor.welritec.payments.ruleset.domain.usecase;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.ruleset.data.WelriTecPaymentsRuleSetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider2;

/**
 * Dagger factory for the parsing-rules use case. With no scope listed, each get() yields a
 * separate instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOverseasQrParsingRulesUseCaseFactory implements Factory<GetOverseasQrParsingRulesUseCase> {
  public final Provider2<DispatcherProvider> dispatcherProvider;

  public final Provider2<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider;

  public GetOverseasQrParsingRulesUseCaseFactory(
          Provider2<DispatcherProvider> dispatcherProvider,
          Provider2<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.rulesDataSourceProvider = rulesDataSourceProvider;
  }

  @Override
  public GetOverseasQrParsingRulesUseCase get() {
    // The dispatcher and repository are fetched at call time, not when the factory is built.
    // Neither result is null-checked.
    return newInstance(dispatcherProvider.get(), rulesDataSourceProvider.get());
  }

  public static GetOverseasQrParsingRulesUseCaseFactory create(
          Provider2<DispatcherProvider> dispatcherProvider,
          Provider2<WelriTecPaymentsRuleSetRepository> rulesDataSourceProvider) {
    return new GetOverseasQrParsingRulesUseCaseFactory(dispatcherProvider, rulesDataSourceProvider);
  }

  /**
   * The order must follow the use case constructor: the dispatcher provider, then the rule-set
   * repository.
   */
  public static GetOverseasQrParsingRulesUseCase newInstance(DispatcherProvider dispatcherProvider,
      WelriTecPaymentsRuleSetRepository rulesDataSourceProvider) {
    return new GetOverseasQrParsingRulesUseCase(dispatcherProvider, rulesDataSourceProvider);
  }
}
