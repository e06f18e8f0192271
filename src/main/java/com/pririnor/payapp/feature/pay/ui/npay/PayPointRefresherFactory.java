/*
 * Builds PayPointRefresher objects from five providers: point-detail use cases from the domestic
 * and overseas packages, a money member info use case, a PayAppCountryMediator and the shared
 * PaymentInMemoryRepository. The constructor and create only store the providers. get() resolves
 * all five in field order and newInstance makes the one constructor call, so each get() returns a
 * new refresher.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import app.di.providers.PayAppCountryMediator;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayMoneyMemberInfoUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayPointDetailUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasNPayPointDetailUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PayPointRefresherFactory implements Factory<PayPointRefresher> {
  /**
   * Supplies the point-detail use case from the domestic use-case package as the first argument;
   * the one from the overseas package follows as the second.
   */
  public final Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider;

  public final Provider<GetOverseasNPayPointDetailUseCase> getOverseasNPayPointDetailUseCaseProvider;

  public final Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider;

  /**
   * Supplies a PayAppCountryMediator, which newInstance receives under the name pointStore, fourth
   * argument.
   */
  public final Provider<PayAppCountryMediator> pointStoreProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  /**
   * Stores the five providers without calling them, so no dependency is resolved until get().
   */
  public PayPointRefresherFactory(Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider,
      Provider<GetOverseasNPayPointDetailUseCase> getOverseasNPayPointDetailUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<PayAppCountryMediator> pointStoreProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.getNPayPointDetailUseCaseProvider = getNPayPointDetailUseCaseProvider;
    this.getOverseasNPayPointDetailUseCaseProvider = getOverseasNPayPointDetailUseCaseProvider;
    this.getNPayMoneyMemberInfoUseCaseProvider = getNPayMoneyMemberInfoUseCaseProvider;
    this.pointStoreProvider = pointStoreProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  @Override
  public PayPointRefresher get() {
    // Resolves the five providers left to right on each call; an exception from one skips the rest
    // and no refresher is built.
    return newInstance(getNPayPointDetailUseCaseProvider.get(), getOverseasNPayPointDetailUseCaseProvider.get(), getNPayMoneyMemberInfoUseCaseProvider.get(), pointStoreProvider.get(), paymentInMemoryRepositoryProvider.get());
  }

  public static PayPointRefresherFactory create(
      Provider<GetNPayPointDetailUseCase> getNPayPointDetailUseCaseProvider,
      Provider<GetOverseasNPayPointDetailUseCase> getOverseasNPayPointDetailUseCaseProvider,
      Provider<GetNPayMoneyMemberInfoUseCase> getNPayMoneyMemberInfoUseCaseProvider,
      Provider<PayAppCountryMediator> pointStoreProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new PayPointRefresherFactory(getNPayPointDetailUseCaseProvider, getOverseasNPayPointDetailUseCaseProvider, getNPayMoneyMemberInfoUseCaseProvider, pointStoreProvider, paymentInMemoryRepositoryProvider);
  }

  /**
   * Takes resolved objects directly, and the positional order must match PayPointRefresher's
   * constructor. Changing a dependency means editing the fields, the constructor, create, get()
   * and this method together.
   */
  public static PayPointRefresher newInstance(GetNPayPointDetailUseCase getNPayPointDetailUseCase,
      GetOverseasNPayPointDetailUseCase getOverseasNPayPointDetailUseCase,
      GetNPayMoneyMemberInfoUseCase getNPayMoneyMemberInfoUseCase,
      PayAppCountryMediator pointStore, PaymentInMemoryRepository paymentInMemoryRepository) {
    return new PayPointRefresher(getNPayPointDetailUseCase, getOverseasNPayPointDetailUseCase, getNPayMoneyMemberInfoUseCase, pointStore, paymentInMemoryRepository);
  }
}
