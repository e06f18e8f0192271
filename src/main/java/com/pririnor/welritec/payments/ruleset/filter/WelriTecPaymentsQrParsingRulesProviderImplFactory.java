/*
 * Creates WelriTecPaymentsQrParsingRulesProviderImpl objects from an Android Context, a
 * GetOverseasQrParsingRulesUseCase and an AppCoroutineScope. get() resolves the three providers in
 * that order and passes them through newInstance to the constructor. The QualifierMetadata
 * annotation names the ApplicationContext qualifier, so the component matches a dependency here by
 * that qualifier as well as by type.
 */
package com.pririnor.welritec.payments.ruleset.filter;

import android.content.Context;

import app.scope.AppCoroutineScope;

import com.pririnor.welritec.payments.ruleset.domain.usecase.GetOverseasQrParsingRulesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("com.pririnor.welritec.payments.core.di.ApplicationContext")
@DaggerGenerated
public final class WelriTecPaymentsQrParsingRulesProviderImplFactory implements Factory<WelriTecPaymentsQrParsingRulesProviderImpl> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the GetOverseasQrParsingRulesUseCase, which is passed second.
   */
  public final Provider<GetOverseasQrParsingRulesUseCase> parsingRulesUseCaseProvider;

  /**
   * Supplies the AppCoroutineScope, which is passed as the third and last argument.
   */
  public final Provider<AppCoroutineScope> configProvider;

  public WelriTecPaymentsQrParsingRulesProviderImplFactory(
          Provider<Context> contextProvider,
          Provider<GetOverseasQrParsingRulesUseCase> parsingRulesUseCaseProvider,
          Provider<AppCoroutineScope> configProvider) {
    this.contextProvider = contextProvider;
    this.parsingRulesUseCaseProvider = parsingRulesUseCaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WelriTecPaymentsQrParsingRulesProviderImpl get() {
    // All three providers are resolved on each call, and a new rules provider is returned each
    // time.
    return newInstance(contextProvider.get(), parsingRulesUseCaseProvider.get(), configProvider.get());
  }

  public static WelriTecPaymentsQrParsingRulesProviderImplFactory create(
          Provider<Context> contextProvider,
          Provider<GetOverseasQrParsingRulesUseCase> parsingRulesUseCaseProvider,
          Provider<AppCoroutineScope> configProvider) {
    // This only stores the providers. Nothing is resolved until get() runs.
    return new WelriTecPaymentsQrParsingRulesProviderImplFactory(
            contextProvider, parsingRulesUseCaseProvider, configProvider);
  }

  /**
   * The argument order must match the constructor: context, then use case, then scope.
   */
  public static WelriTecPaymentsQrParsingRulesProviderImpl newInstance(
      Context contextProvider,
      GetOverseasQrParsingRulesUseCase parsingRulesUseCaseProvider,
      AppCoroutineScope configProvider) {
    return new WelriTecPaymentsQrParsingRulesProviderImpl(
            contextProvider, parsingRulesUseCaseProvider, configProvider);
  }
}
