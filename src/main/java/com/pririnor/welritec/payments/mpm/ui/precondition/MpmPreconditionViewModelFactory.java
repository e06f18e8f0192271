/*
 * Builds a new MpmPreconditionViewModel each time get() is called, resolving seven dependencies
 * from providers: five agreement or signature use cases, a WelriTecPaymentsCache and an
 * MpmCountryProvider. The constructor and create only store the providers. get() calls each
 * provider once, in the order the fields are declared, and hands the results to
 * newMpmPreconditionViewModel, which invokes the view model constructor.
 * newMpmPreconditionViewModel is public and static, so the view model can also be built from
 * already resolved instances. Nothing is memoized here, so two get() calls yield two distinct view
 * models.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostCardSignatureUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmLocationBasedServiceAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOfflineCardPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOpenBankingAgreementUseCase;
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasPaymentAgreementUseCase;
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MpmPreconditionViewModelFactory implements Factory<MpmPreconditionViewModel> {
  /**
   * This is the first argument to the view model. The argument order used by get() and
   * newMpmPreconditionViewModel follows the field order here.
   */
  public final Provider<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider;

  public final Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;

  public final Provider<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider;

  public final Provider<PostCardSignatureUseCase> postCardSignatureUseCaseProvider;

  public final Provider<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider;

  /**
   * Named welriTecPaymentsMemoryRepositoryProvider though it supplies a WelriTecPaymentsCache. The
   * same name carries through to the parameters below.
   */
  public final Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  /**
   * The last dependency fetched in get(). If an earlier provider throws, this one is never called.
   */
  public final Provider<MpmCountryProvider> mpmCountryProviderProvider;

  public MpmPreconditionViewModelFactory(
      Provider<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider,
      Provider<PostCardSignatureUseCase> postCardSignatureUseCaseProvider,
      Provider<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider<MpmCountryProvider> mpmCountryProviderProvider) {
    this.postOverseasPaymentAgreementUseCaseProvider = postOverseasPaymentAgreementUseCaseProvider;
    this.postOpenBankingAgreementUseCaseProvider = postOpenBankingAgreementUseCaseProvider;
    this.postOfflineCardPaymentAgreementUseCaseProvider = postOfflineCardPaymentAgreementUseCaseProvider;
    this.postCardSignatureUseCaseProvider = postCardSignatureUseCaseProvider;
    this.postMpmLocationBasedServiceAgreementUseCaseProvider = postMpmLocationBasedServiceAgreementUseCaseProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
    this.mpmCountryProviderProvider = mpmCountryProviderProvider;
  }

  /**
   * Static counterpart of the constructor, with identical parameters in the same order. No
   * provider is called.
   */
  public static MpmPreconditionViewModelFactory create(
      Provider<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider,
      Provider<PostCardSignatureUseCase> postCardSignatureUseCaseProvider,
      Provider<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider<MpmCountryProvider> mpmCountryProviderProvider) {
    return new MpmPreconditionViewModelFactory(postOverseasPaymentAgreementUseCaseProvider, postOpenBankingAgreementUseCaseProvider, postOfflineCardPaymentAgreementUseCaseProvider, postCardSignatureUseCaseProvider, postMpmLocationBasedServiceAgreementUseCaseProvider, welriTecPaymentsMemoryRepositoryProvider, mpmCountryProviderProvider);
  }

  /**
   * Performs no lookups and no checks. Whatever values it receives, including null, go straight to
   * the MpmPreconditionViewModel constructor in the same positional order.
   */
  public static MpmPreconditionViewModel newMpmPreconditionViewModel(
      PostOverseasPaymentAgreementUseCase postOverseasPaymentAgreementUseCase,
      PostOpenBankingAgreementUseCase postOpenBankingAgreementUseCase,
      PostOfflineCardPaymentAgreementUseCase postOfflineCardPaymentAgreementUseCase,
      PostCardSignatureUseCase postCardSignatureUseCase,
      PostMpmLocationBasedServiceAgreementUseCase postMpmLocationBasedServiceAgreementUseCase,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository, MpmCountryProvider mpmCountryProvider) {
    return new MpmPreconditionViewModel(postOverseasPaymentAgreementUseCase, postOpenBankingAgreementUseCase, postOfflineCardPaymentAgreementUseCase, postCardSignatureUseCase, postMpmLocationBasedServiceAgreementUseCase, welriTecPaymentsMemoryRepository, mpmCountryProvider);
  }

  /**
   * Returns a new view model on every call, because newMpmPreconditionViewModel uses new. Holding
   * one instance across calls is up to the caller.
   */
  @Override
  public MpmPreconditionViewModel get() {
    // Java evaluates all seven get() calls left to right as arguments, before the constructor
    // runs. If any provider fails, no view model is built and the values already fetched are
    // discarded.
    return newMpmPreconditionViewModel(postOverseasPaymentAgreementUseCaseProvider.get(), postOpenBankingAgreementUseCaseProvider.get(), postOfflineCardPaymentAgreementUseCaseProvider.get(), postCardSignatureUseCaseProvider.get(), postMpmLocationBasedServiceAgreementUseCaseProvider.get(), welriTecPaymentsMemoryRepositoryProvider.get(), mpmCountryProviderProvider.get());
  }
}
