/*
 * Builds CurrencyCalculatorViewModel from two providers. get() reads the repository provider and
 * then the estimate use case provider, and passes both to newInstance, the one place the
 * constructor is called. Each get() returns a new view model.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.currencycalc;

import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrencyCalculatorViewModelFactory implements Factory<CurrencyCalculatorViewModel> {
  public final Provider<PaymentInMemoryRepository> repositoryProvider;

  public final Provider<GetEstimatedCurrencyUseCase> getEstimatedCurrencyUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public CurrencyCalculatorViewModelFactory(Provider<PaymentInMemoryRepository> repositoryProvider,
      Provider<GetEstimatedCurrencyUseCase> getEstimatedCurrencyUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getEstimatedCurrencyUseCaseProvider = getEstimatedCurrencyUseCaseProvider;
  }

  @Override
  public CurrencyCalculatorViewModel get() {
    // A provider that throws stops construction before the view model exists.
    return newInstance(repositoryProvider.get(), getEstimatedCurrencyUseCaseProvider.get());
  }

  /**
   * Static form of the constructor; returns a new factory on each call.
   */
  public static CurrencyCalculatorViewModelFactory create(
      Provider<PaymentInMemoryRepository> repositoryProvider,
      Provider<GetEstimatedCurrencyUseCase> getEstimatedCurrencyUseCaseProvider) {
    return new CurrencyCalculatorViewModelFactory(repositoryProvider, getEstimatedCurrencyUseCaseProvider);
  }

  /**
   * Can be used directly with resolved dependencies; the repository comes first, matching the
   * constructor.
   */
  public static CurrencyCalculatorViewModel newInstance(PaymentInMemoryRepository repository,
      GetEstimatedCurrencyUseCase getEstimatedCurrencyUseCase) {
    return new CurrencyCalculatorViewModel(repository, getEstimatedCurrencyUseCase);
  }
}
