/*
 * Builds NPayExQrBridgeViewModel for Dagger from eleven Provider fields, one for each constructor
 * argument of the view model. The constructor and create only store the providers, so nothing is
 * resolved until get() runs. get() then calls each provider once, in constructor order, and hands
 * the results to newInstance, the single place where the view model is constructed. Each get()
 * call yields a new view model, and whether its dependencies are shared across calls is decided by
 * the providers passed in. newInstance can also be called directly with ready-made dependencies
 * when no providers are involved.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import app.info.AppInfo2;
import app.telephony.sim.SimSubscriptionProvider;

import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetExQrAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayLinkageTitleResourceUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrOtcValidationUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrTransactionIdUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NPayExQrBridgeViewModelFactory implements Factory<NPayExQrBridgeViewModel> {
  /**
   * Supplies a PaymentAccountCoordinator, which is passed as the first constructor argument of the
   * view model.
   */
  public final Provider<PaymentAccountCoordinator> paymentSupportProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * Supplies the PaymentInMemoryRepository, the third argument; the same type is also injected
   * into the currency calculator fragment and its view model further down this document.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider;

  public final Provider<GetExQrAgreementUseCase> getExQrAgreementUseCaseProvider;

  public final Provider<GetNPayLinkageTitleResourceUseCase> getNPayLinkageTitleResourceUseCaseProvider;

  public final Provider<PostExQrOtcValidationUseCase> postExQrOtcValidationUseCaseProvider;

  public final Provider<PostExQrAgreementUseCase> postExQrAgreementUseCaseProvider;

  public final Provider<PostExQrTransactionIdUseCase> postExQrTransactionIdUseCaseProvider;

  /**
   * Supplies a SimSubscriptionProvider, which get() passes as the view model's tenth argument.
   */
  public final Provider<SimSubscriptionProvider> bridgeEventHandlerProvider;

  /**
   * Supplies an AppInfo2, which is passed last, as the eleventh argument.
   */
  public final Provider<AppInfo2> bridgeCallbackRegistryProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers
   * construction of any dependency.
   */
  public NPayExQrBridgeViewModelFactory(Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetExQrAgreementUseCase> getExQrAgreementUseCaseProvider,
      Provider<GetNPayLinkageTitleResourceUseCase> getNPayLinkageTitleResourceUseCaseProvider,
      Provider<PostExQrOtcValidationUseCase> postExQrOtcValidationUseCaseProvider,
      Provider<PostExQrAgreementUseCase> postExQrAgreementUseCaseProvider,
      Provider<PostExQrTransactionIdUseCase> postExQrTransactionIdUseCaseProvider,
      Provider<SimSubscriptionProvider> bridgeEventHandlerProvider,
      Provider<AppInfo2> bridgeCallbackRegistryProvider) {
    // Each assignment copies the reference unchanged; a null provider is stored as it is and only
    // fails later, when get() dereferences it.
    this.paymentSupportProvider = paymentSupportProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.getAllBankAccountUseCaseProvider = getAllBankAccountUseCaseProvider;
    this.getExQrAgreementUseCaseProvider = getExQrAgreementUseCaseProvider;
    this.getNPayLinkageTitleResourceUseCaseProvider = getNPayLinkageTitleResourceUseCaseProvider;
    this.postExQrOtcValidationUseCaseProvider = postExQrOtcValidationUseCaseProvider;
    this.postExQrAgreementUseCaseProvider = postExQrAgreementUseCaseProvider;
    this.postExQrTransactionIdUseCaseProvider = postExQrTransactionIdUseCaseProvider;
    this.bridgeEventHandlerProvider = bridgeEventHandlerProvider;
    this.bridgeCallbackRegistryProvider = bridgeCallbackRegistryProvider;
  }

  @Override
  public NPayExQrBridgeViewModel get() {
    // Arguments are fetched left to right in the view model's constructor order. If any provider
    // throws, the exception propagates and no view model is built, even though the providers
    // earlier in the list have already been invoked.
    return newInstance(paymentSupportProvider.get(), payPointRefresherProvider.get(), paymentInMemoryRepositoryProvider.get(), getAllBankAccountUseCaseProvider.get(), getExQrAgreementUseCaseProvider.get(), getNPayLinkageTitleResourceUseCaseProvider.get(), postExQrOtcValidationUseCaseProvider.get(), postExQrAgreementUseCaseProvider.get(), postExQrTransactionIdUseCaseProvider.get(), bridgeEventHandlerProvider.get(), bridgeCallbackRegistryProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory holding the given
   * providers.
   */
  public static NPayExQrBridgeViewModelFactory create(
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetExQrAgreementUseCase> getExQrAgreementUseCaseProvider,
      Provider<GetNPayLinkageTitleResourceUseCase> getNPayLinkageTitleResourceUseCaseProvider,
      Provider<PostExQrOtcValidationUseCase> postExQrOtcValidationUseCaseProvider,
      Provider<PostExQrAgreementUseCase> postExQrAgreementUseCaseProvider,
      Provider<PostExQrTransactionIdUseCase> postExQrTransactionIdUseCaseProvider,
      Provider<SimSubscriptionProvider> bridgeEventHandlerProvider,
      Provider<AppInfo2> bridgeCallbackRegistryProvider) {
    return new NPayExQrBridgeViewModelFactory(paymentSupportProvider, payPointRefresherProvider, paymentInMemoryRepositoryProvider, getAllBankAccountUseCaseProvider, getExQrAgreementUseCaseProvider, getNPayLinkageTitleResourceUseCaseProvider, postExQrOtcValidationUseCaseProvider, postExQrAgreementUseCaseProvider, postExQrTransactionIdUseCaseProvider, bridgeEventHandlerProvider, bridgeCallbackRegistryProvider);
  }

  /**
   * Constructs the view model from dependencies that are already resolved. get() routes through
   * here, so any change to the view model's constructor must be mirrored here and in get().
   */
  public static NPayExQrBridgeViewModel newInstance(PaymentAccountCoordinator paymentSupport,
      PayPointRefresher payPointRefresher, PaymentInMemoryRepository paymentInMemoryRepository,
      GetAllBankAccountUseCase getAllBankAccountUseCase,
      GetExQrAgreementUseCase getExQrAgreementUseCase,
      GetNPayLinkageTitleResourceUseCase getNPayLinkageTitleResourceUseCase,
      PostExQrOtcValidationUseCase postExQrOtcValidationUseCase,
      PostExQrAgreementUseCase postExQrAgreementUseCase,
      PostExQrTransactionIdUseCase postExQrTransactionIdUseCase,
      SimSubscriptionProvider bridgeEventHandler, AppInfo2 bridgeCallbackRegistry) {
    // Every parameter has a distinct type, so passing them in the wrong order fails to compile
    // instead of silently mixing up dependencies.
    return new NPayExQrBridgeViewModel(paymentSupport, payPointRefresher, paymentInMemoryRepository, getAllBankAccountUseCase, getExQrAgreementUseCase, getNPayLinkageTitleResourceUseCase, postExQrOtcValidationUseCase, postExQrAgreementUseCase, postExQrTransactionIdUseCase, bridgeEventHandler, bridgeCallbackRegistry);
  }
}
