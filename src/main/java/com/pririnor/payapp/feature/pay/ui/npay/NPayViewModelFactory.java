/*
 * Builds NPayViewModel instances for Dagger from twenty-eight Provider fields set once in the
 * constructor. create wraps the constructor, get() resolves every provider in field order and
 * forwards the results to the static newInstance, and newInstance makes the single NPayViewModel
 * constructor call. The view model receives fourteen use-case objects, a PayPointRefresher and two
 * event buses. It also receives an account coordinator, in-memory and preferences repositories, a
 * family payment state manager, a ContextVibrator, a PayApiExceptionHandler, an ApiRouterFacade, a
 * RemoteViewRefreshable, a DevSettingProvider, an AppInfo2 and a SimSubscriptionProvider. Nothing
 * is cached, so each get() produces a separate view model.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import app.devsettings.DevSettingProvider;
import app.info.AppInfo2;
import app.telephony.sim.SimSubscriptionProvider;
import apiroute2.ApiRouterFacade;
import app.util.ContextVibrator;
import remoteview.RemoteViewRefreshable;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase;
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import exception.PayApiExceptionHandler;

/**
 * Unlike the other factories in this package, whose QualifierMetadata is empty, this one names
 * PayModule. ScopeMetadata stays empty and lists no scope.
 */
@DaggerGenerated
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
@ScopeMetadata
public final class NPayViewModelFactory implements Factory<NPayViewModel> {
  /**
   * First of the fourteen use-case providers, which fill newInstance's first fourteen arguments in
   * this declaration order. DomesticQrPayProcessorFactory also requests the
   * GetNPayDomesticQRCodeUseCase type; whether both receive one object depends on the provider
   * passed in.
   */
  public final Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider;

  /**
   * Supplies the agreement use case, second argument.
   */
  public final Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider;

  /**
   * Supplies the bank account use case, third argument, placed before the NPay card use case that
   * DomesticQrPayProcessorFactory also requests.
   */
  public final Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider;

  public final Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider;

  /**
   * Supplies the NPay CPM payment state use case. DomesticQrPayProcessorFactory instead takes
   * PostDomesticCpmPaymentStateUseCase, a distinct type, so the two are not interchangeable.
   */
  public final Provider<PostNPayCpmPaymentStateUseCase> postNPayCpmPaymentStateUseCaseProvider;

  public final Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider;

  public final Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;

  public final Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider;

  /**
   * Supplies the RightAwayPay state use case, ninth argument.
   */
  public final Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider;

  /**
   * This field and the next supply the two point-draw use cases, tenth and eleventh arguments.
   * Keep them adjacent and in this order, because get() and newInstance list everything
   * positionally.
   */
  public final Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider;

  public final Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider;

  public final Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider;

  public final Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider;

  /**
   * Last use-case provider, fourteenth argument; every field after it supplies a collaborator
   * other than a use case.
   */
  public final Provider<GetNPayNearbyMerchantListUseCase> getNPayNearbyMerchantListUseCaseProvider;

  /**
   * Supplies the PayPointRefresher, fifteenth argument; PayPointRefresherFactory in this package
   * is a factory for the same type.
   */
  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * The handheld-wear bus (sixteenth) and the payment bus (seventeenth) are separate types, and
   * the view model receives both.
   */
  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  /**
   * Supplies the PaymentAccountCoordinator, which newInstance receives as paymentSupport.
   */
  public final Provider<PaymentAccountCoordinator> paymentSupportProvider;

  /**
   * Supplies a ContextVibrator, which newInstance receives under the parameter name nPaySession,
   * as its nineteenth argument.
   */
  public final Provider<ContextVibrator> nPaySessionProvider;

  /**
   * Supplies a PayApiExceptionHandler, received as paymentConfig, twentieth argument.
   */
  public final Provider<PayApiExceptionHandler> paymentConfigProvider;

  /**
   * Supplies the NPayFamilyPaymentStateManager, twenty-first argument.
   * PostNPayFamilyReceiptUseCase, the sixth argument, is the other family-related input.
   */
  public final Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider;

  /**
   * The in-memory repository is the twenty-second argument and the preferences repository the
   * twenty-third. The processor factories in this package also request PaymentInMemoryRepository.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Supplies an ApiRouterFacade, received as pointService.
   */
  public final Provider<ApiRouterFacade> pointServiceProvider;

  /**
   * Supplies a RemoteViewRefreshable, received as agreementStore.
   */
  public final Provider<RemoteViewRefreshable> agreementStoreProvider;

  /**
   * Supplies the DevSettingProvider, received as payApi, twenty-sixth argument.
   */
  public final Provider<DevSettingProvider> payApiProvider;

  /**
   * Supplies the AppInfo2, received as accountSession.
   */
  public final Provider<AppInfo2> accountSessionProvider;

  /**
   * Last of the twenty-eight; its SimSubscriptionProvider reaches newInstance through a parameter
   * also called tokenProvider.
   */
  public final Provider<SimSubscriptionProvider> tokenProvider;

  /**
   * Takes the twenty-eight providers in the same order as the fields and calls none of them. A
   * null argument is not detected here and surfaces as a NullPointerException on the next get().
   */
  public NPayViewModelFactory(
      Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider,
      Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<PostNPayCpmPaymentStateUseCase> postNPayCpmPaymentStateUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider,
      Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider,
      Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider,
      Provider<GetNPayNearbyMerchantListUseCase> getNPayNearbyMerchantListUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<ContextVibrator> nPaySessionProvider,
      Provider<PayApiExceptionHandler> paymentConfigProvider,
      Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<ApiRouterFacade> pointServiceProvider,
      Provider<RemoteViewRefreshable> agreementStoreProvider,
      Provider<DevSettingProvider> payApiProvider, Provider<AppInfo2> accountSessionProvider,
      Provider<SimSubscriptionProvider> tokenProvider) {
    // Each final field must be assigned exactly once here or the class does not compile. Each line
    // copies the parameter of the same name unchanged.
    this.getNPayDomesticQRCodeUseCaseProvider = getNPayDomesticQRCodeUseCaseProvider;
    this.postNPayAgreementUseCaseProvider = postNPayAgreementUseCaseProvider;
    this.getAllBankAccountUseCaseProvider = getAllBankAccountUseCaseProvider;
    this.getAllNPayCardUseCaseProvider = getAllNPayCardUseCaseProvider;
    this.postNPayCpmPaymentStateUseCaseProvider = postNPayCpmPaymentStateUseCaseProvider;
    this.postNPayFamilyReceiptUseCaseProvider = postNPayFamilyReceiptUseCaseProvider;
    this.postOpenBankingAgreementUseCaseProvider = postOpenBankingAgreementUseCaseProvider;
    this.postNPaySignatureUseCaseProvider = postNPaySignatureUseCaseProvider;
    this.postRightAwayPayStateUseCaseProvider = postRightAwayPayStateUseCaseProvider;
    this.postNPayPointDrawUseCaseProvider = postNPayPointDrawUseCaseProvider;
    this.postNPayPointDrawOneMoreUseCaseProvider = postNPayPointDrawOneMoreUseCaseProvider;
    this.getRecentPaymentHistoryUseCaseProvider = getRecentPaymentHistoryUseCaseProvider;
    this.getNPayRecentPointBenefitsUseCaseProvider = getNPayRecentPointBenefitsUseCaseProvider;
    this.getNPayNearbyMerchantListUseCaseProvider = getNPayNearbyMerchantListUseCaseProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.paymentSupportProvider = paymentSupportProvider;
    this.nPaySessionProvider = nPaySessionProvider;
    this.paymentConfigProvider = paymentConfigProvider;
    this.nPayFamilyPaymentStateManagerProvider = nPayFamilyPaymentStateManagerProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.pointServiceProvider = pointServiceProvider;
    this.agreementStoreProvider = agreementStoreProvider;
    this.payApiProvider = payApiProvider;
    this.accountSessionProvider = accountSessionProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Every call resolves all twenty-eight providers left to right, in field order, and then builds
   * a new view model. If any provider throws, the remaining ones are not called and nothing is
   * returned.
   */
  @Override
  public NPayViewModel get() {
    // Nothing here memoizes, so two calls give two view models and every dependency is requested
    // again from its provider each time.
    return newInstance(getNPayDomesticQRCodeUseCaseProvider.get(), postNPayAgreementUseCaseProvider.get(), getAllBankAccountUseCaseProvider.get(), getAllNPayCardUseCaseProvider.get(), postNPayCpmPaymentStateUseCaseProvider.get(), postNPayFamilyReceiptUseCaseProvider.get(), postOpenBankingAgreementUseCaseProvider.get(), postNPaySignatureUseCaseProvider.get(), postRightAwayPayStateUseCaseProvider.get(), postNPayPointDrawUseCaseProvider.get(), postNPayPointDrawOneMoreUseCaseProvider.get(), getRecentPaymentHistoryUseCaseProvider.get(), getNPayRecentPointBenefitsUseCaseProvider.get(), getNPayNearbyMerchantListUseCaseProvider.get(), payPointRefresherProvider.get(), handheldWearEventBusProvider.get(), paymentEventBusProvider.get(), paymentSupportProvider.get(), nPaySessionProvider.get(), paymentConfigProvider.get(), nPayFamilyPaymentStateManagerProvider.get(), paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get(), pointServiceProvider.get(), agreementStoreProvider.get(), payApiProvider.get(), accountSessionProvider.get(), tokenProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call creates a
   * separate factory and stores nothing statically.
   */
  public static NPayViewModelFactory create(
      Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider,
      Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider,
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<PostNPayCpmPaymentStateUseCase> postNPayCpmPaymentStateUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider,
      Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider,
      Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider,
      Provider<GetNPayNearbyMerchantListUseCase> getNPayNearbyMerchantListUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<ContextVibrator> nPaySessionProvider,
      Provider<PayApiExceptionHandler> paymentConfigProvider,
      Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<ApiRouterFacade> pointServiceProvider,
      Provider<RemoteViewRefreshable> agreementStoreProvider,
      Provider<DevSettingProvider> payApiProvider, Provider<AppInfo2> accountSessionProvider,
      Provider<SimSubscriptionProvider> tokenProvider) {
    // Passes the providers to the constructor unchanged; none is resolved until get().
    return new NPayViewModelFactory(getNPayDomesticQRCodeUseCaseProvider, postNPayAgreementUseCaseProvider, getAllBankAccountUseCaseProvider, getAllNPayCardUseCaseProvider, postNPayCpmPaymentStateUseCaseProvider, postNPayFamilyReceiptUseCaseProvider, postOpenBankingAgreementUseCaseProvider, postNPaySignatureUseCaseProvider, postRightAwayPayStateUseCaseProvider, postNPayPointDrawUseCaseProvider, postNPayPointDrawOneMoreUseCaseProvider, getRecentPaymentHistoryUseCaseProvider, getNPayRecentPointBenefitsUseCaseProvider, getNPayNearbyMerchantListUseCaseProvider, payPointRefresherProvider, handheldWearEventBusProvider, paymentEventBusProvider, paymentSupportProvider, nPaySessionProvider, paymentConfigProvider, nPayFamilyPaymentStateManagerProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, pointServiceProvider, agreementStoreProvider, payApiProvider, accountSessionProvider, tokenProvider);
  }

  /**
   * Builds a view model from already resolved objects without any Provider, so code holding the
   * objects can call it directly. The twenty-eight parameters follow the field order.
   */
  public static NPayViewModel newInstance(GetNPayDomesticQRCodeUseCase getNPayDomesticQRCodeUseCase,
      PostNPayAgreementUseCase postNPayAgreementUseCase,
      GetAllBankAccountUseCase getAllBankAccountUseCase, GetAllNPayCardUseCase getAllNPayCardUseCase,
      PostNPayCpmPaymentStateUseCase postNPayCpmPaymentStateUseCase,
      PostNPayFamilyReceiptUseCase postNPayFamilyReceiptUseCase,
      PostOpenBankingAgreementUseCase postOpenBankingAgreementUseCase,
      PostNPaySignatureUseCase postNPaySignatureUseCase,
      PostRightAwayPayStateUseCase postRightAwayPayStateUseCase,
      PostNPayPointDrawUseCase postNPayPointDrawUseCase,
      PostNPayPointDrawOneMoreUseCase postNPayPointDrawOneMoreUseCase,
      GetRecentPaymentHistoryUseCase getRecentPaymentHistoryUseCase,
      GetNPayRecentPointBenefitsUseCase getNPayRecentPointBenefitsUseCase,
      GetNPayNearbyMerchantListUseCase getNPayNearbyMerchantListUseCase,
      PayPointRefresher payPointRefresher, HandheldWearEventBus handheldWearEventBus,
      PaymentEventBus paymentEventBus, PaymentAccountCoordinator paymentSupport,
      ContextVibrator nPaySession, PayApiExceptionHandler paymentConfig,
      NPayFamilyPaymentStateManager nPayFamilyPaymentStateManager,
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository, ApiRouterFacade pointService,
      RemoteViewRefreshable agreementStore, DevSettingProvider payApi,
      AppInfo2 accountSession, SimSubscriptionProvider tokenProvider) {
    // The arguments go to NPayViewModel's constructor by position, so this list must match that
    // constructor's parameter order. A dependency added there needs a field, a constructor
    // parameter, a create parameter, a get() call and a newInstance parameter here.
    return new NPayViewModel(getNPayDomesticQRCodeUseCase, postNPayAgreementUseCase, getAllBankAccountUseCase, getAllNPayCardUseCase, postNPayCpmPaymentStateUseCase, postNPayFamilyReceiptUseCase, postOpenBankingAgreementUseCase, postNPaySignatureUseCase, postRightAwayPayStateUseCase, postNPayPointDrawUseCase, postNPayPointDrawOneMoreUseCase, getRecentPaymentHistoryUseCase, getNPayRecentPointBenefitsUseCase, getNPayNearbyMerchantListUseCase, payPointRefresher, handheldWearEventBus, paymentEventBus, paymentSupport, nPaySession, paymentConfig, nPayFamilyPaymentStateManager, paymentInMemoryRepository, paymentPreferencesRepository, pointService, agreementStore, payApi, accountSession, tokenProvider);
  }
}
