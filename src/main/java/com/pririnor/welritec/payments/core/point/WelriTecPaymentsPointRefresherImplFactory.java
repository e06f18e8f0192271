/*
 * Supplies the point refresher to the Dagger graph. It holds two providers, one for the point use
 * case and one for the member-status use case, and passes their values to the refresher's
 * constructor through newInstance. The providers are stored at construction and only read inside
 * get(), so building the factory itself creates no use case.
 */
package com.pririnor.welritec.payments.core.point;

import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetNPayPointUseCase;
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetPayMoneyMemberStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

/**
 * Builds WelriTecPaymentsPointRefresherImpl from the point use case and the member-status use case.
 * No scope is declared, so each get() call creates a new refresher and resolves both providers
 * again.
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
public final class WelriTecPaymentsPointRefresherImplFactory implements Factory<WelriTecPaymentsPointRefresherImpl> {
  // Asked first in get(); its value becomes the refresher's first constructor argument.
  public final Provider<WelriTecPaymentsGetNPayPointUseCase> nPayPointUseCaseProvider;

  // Asked second in get(), after the point use case has been obtained.
  public final Provider<WelriTecPaymentsGetPayMoneyMemberStatusUseCase> payMoneyMemberStatusUseCaseProvider;

  public WelriTecPaymentsPointRefresherImplFactory(
      Provider<WelriTecPaymentsGetNPayPointUseCase> nPayPointUseCaseProvider,
      Provider<WelriTecPaymentsGetPayMoneyMemberStatusUseCase> payMoneyMemberStatusUseCaseProvider) {
    this.nPayPointUseCaseProvider = nPayPointUseCaseProvider;
    this.payMoneyMemberStatusUseCaseProvider = payMoneyMemberStatusUseCaseProvider;
  }

  @Override
  public WelriTecPaymentsPointRefresherImpl get() {
    // If either provider throws, no refresher is built, and null values are passed through without
    // a check.
    return newInstance(nPayPointUseCaseProvider.get(), payMoneyMemberStatusUseCaseProvider.get());
  }

  public static WelriTecPaymentsPointRefresherImplFactory create(
      Provider<WelriTecPaymentsGetNPayPointUseCase> nPayPointUseCaseProvider,
      Provider<WelriTecPaymentsGetPayMoneyMemberStatusUseCase> payMoneyMemberStatusUseCaseProvider) {
    return new WelriTecPaymentsPointRefresherImplFactory(nPayPointUseCaseProvider, payMoneyMemberStatusUseCaseProvider);
  }

  // A direct construction path that bypasses both providers, for callers that already hold the use
  // cases.
  public static WelriTecPaymentsPointRefresherImpl newInstance(
      WelriTecPaymentsGetNPayPointUseCase nPayPointUseCase,
      WelriTecPaymentsGetPayMoneyMemberStatusUseCase payMoneyMemberStatusUseCase) {
    return new WelriTecPaymentsPointRefresherImpl(nPayPointUseCase, payMoneyMemberStatusUseCase);
  }
}
