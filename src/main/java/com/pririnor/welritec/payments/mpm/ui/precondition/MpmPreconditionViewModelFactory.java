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
import dagger.internal.e_2;
import dagger.internal.v_2;

import provider.Provider2;

/**
 * Builds MpmPreconditionViewModel from seven providers, one per constructor argument. Unlike the
 * injectors, it constructs the object instead of filling fields on an existing one.
 */
@e_2
@v_2
@ScopeMetadata
public final class MpmPreconditionViewModelFactory implements Factory<MpmPreconditionViewModel> {
  public final Provider2<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider;

  public final Provider2<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;

  public final Provider2<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider;

  public final Provider2<PostCardSignatureUseCase> postCardSignatureUseCaseProvider;

  public final Provider2<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider;

  /**
   * Named welriTecPaymentsMemoryRepositoryProvider though it supplies a WelriTecPaymentsCache. The
   * same name carries through to the parameters below.
   */
  public final Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  public final Provider2<MpmCountryProvider> mpmCountryProviderProvider;

  /**
   * Only stores the providers. None is queried until get, so building this factory creates no use
   * cases.
   */
  public MpmPreconditionViewModelFactory(
      Provider2<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider,
      Provider2<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider2<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider,
      Provider2<PostCardSignatureUseCase> postCardSignatureUseCaseProvider,
      Provider2<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider,
      Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider2<MpmCountryProvider> mpmCountryProviderProvider) {
    this.postOverseasPaymentAgreementUseCaseProvider = postOverseasPaymentAgreementUseCaseProvider;
    this.postOpenBankingAgreementUseCaseProvider = postOpenBankingAgreementUseCaseProvider;
    this.postOfflineCardPaymentAgreementUseCaseProvider = postOfflineCardPaymentAgreementUseCaseProvider;
    this.postCardSignatureUseCaseProvider = postCardSignatureUseCaseProvider;
    this.postMpmLocationBasedServiceAgreementUseCaseProvider = postMpmLocationBasedServiceAgreementUseCaseProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
    this.mpmCountryProviderProvider = mpmCountryProviderProvider;
  }

  public static MpmPreconditionViewModelFactory create(
      Provider2<PostOverseasPaymentAgreementUseCase> postOverseasPaymentAgreementUseCaseProvider,
      Provider2<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider2<PostOfflineCardPaymentAgreementUseCase> postOfflineCardPaymentAgreementUseCaseProvider,
      Provider2<PostCardSignatureUseCase> postCardSignatureUseCaseProvider,
      Provider2<PostMpmLocationBasedServiceAgreementUseCase> postMpmLocationBasedServiceAgreementUseCaseProvider,
      Provider2<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider2<MpmCountryProvider> mpmCountryProviderProvider) {
    return new MpmPreconditionViewModelFactory(postOverseasPaymentAgreementUseCaseProvider, postOpenBankingAgreementUseCaseProvider, postOfflineCardPaymentAgreementUseCaseProvider, postCardSignatureUseCaseProvider, postMpmLocationBasedServiceAgreementUseCaseProvider, welriTecPaymentsMemoryRepositoryProvider, mpmCountryProviderProvider);
  }

  /**
   * Creates the view model from ready values and skips the providers, for callers that already
   * hold all seven dependencies. Arguments pass positionally into the view model constructor, so
   * this order must follow it.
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
   * Returns a new view model on every call. The seven providers are each queried once per call,
   * left to right, and a provider that throws aborts construction with nothing returned.
   */
  @Override
  public MpmPreconditionViewModel get() {
    return newMpmPreconditionViewModel(postOverseasPaymentAgreementUseCaseProvider.get(), postOpenBankingAgreementUseCaseProvider.get(), postOfflineCardPaymentAgreementUseCaseProvider.get(), postCardSignatureUseCaseProvider.get(), postMpmLocationBasedServiceAgreementUseCaseProvider.get(), welriTecPaymentsMemoryRepositoryProvider.get(), mpmCountryProviderProvider.get());
  }
}
