/*
 * Builds StockViewModel from a stock web URL provider and a third-party agreement use case,
 * resolving both from providers on each get() so every call returns a new view model; the static
 * helpers give a factory or a direct instance.
 */
package com.pririnor.payapp.feature.stock.ui;

import com.pririnor.payapp.common.member.domain.usecase.GetThirdPartyAgreementUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.stock.url.StockWebUrlProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StockViewModelFactory implements Factory<StockViewModel> {
  /**
   * Despite its name, supplies a StockWebUrlProvider, which becomes the view model's first
   * constructor argument.
   */
  public final Provider<StockWebUrlProvider> repositoryProvider;

  public final Provider<GetThirdPartyAgreementUseCase> agreementUseCaseProvider;

  public StockViewModelFactory(Provider<StockWebUrlProvider> repositoryProvider,
      Provider<GetThirdPartyAgreementUseCase> agreementUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.agreementUseCaseProvider = agreementUseCaseProvider;
  }

  @Override
  public StockViewModel get() {
    // Both providers are asked on every call, so instance sharing depends on their own scoping,
    // not on this factory.
    return newInstance(repositoryProvider.get(), agreementUseCaseProvider.get());
  }

  public static StockViewModelFactory create(
      Provider<StockWebUrlProvider> repositoryProvider,
      Provider<GetThirdPartyAgreementUseCase> agreementUseCaseProvider) {
    return new StockViewModelFactory(repositoryProvider, agreementUseCaseProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies, in the same
   * argument order as get().
   */
  public static StockViewModel newInstance(StockWebUrlProvider repository,
      GetThirdPartyAgreementUseCase agreementUseCase) {
    return new StockViewModel(repository, agreementUseCase);
  }
}
