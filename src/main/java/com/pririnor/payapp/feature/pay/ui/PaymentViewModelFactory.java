/*
 * Builds PaymentViewModel instances from twenty-eight injected providers: an application Context,
 * payment and agreement use cases, point and payment processors, repositories, event buses and two
 * navigators. The constructor and create only store the providers. Each get call reads one value
 * from every provider and passes all twenty-eight positionally to newInstance, which invokes the
 * PaymentViewModel constructor. Two providers share the ApiRouterFacade type, so only their
 * relative position in the parameter lists separates the primary navigator from the secondary one.
 */
package com.pririnor.payapp.feature.pay.ui;

import android.content.Context;

import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.performance.PerformanceTraceManager;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor;
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider;
import com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessor;
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import apiroute2.ApiRouterFacade;
import app.di.providers.PayAppCountryMediator;
import exception.PayExceptionUiHandler;
import remoteview.RemoteViewRefreshable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists the Hilt application-context qualifier and PayModule. So the
 * Context parameter is resolved to the application context, and the graph must also offer a
 * PayModule-qualified binding for the site that uses it. The empty scope metadata means the
 * factory keeps no view model between calls.
 */
@DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.pririnor.payapp.feature.pay.core.di.PayModule"
})
@ScopeMetadata
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  // Because of the application-context qualifier, the view model receives the application Context
  // rather than an activity.
  public final Provider<Context> contextProvider;

  public final Provider<PostNPayAgreementUseCase> nPayAgreementUseCaseProvider;

  public final Provider<PostOverseasAgreementUseCase> overseasAgreementUseCaseProvider;

  public final Provider<GetAllNPayCardUseCase> nPayCardUseCaseProvider;

  public final Provider<PostOpenBankingAgreementUseCase> openBankingAgreementUseCaseProvider;

  public final Provider<PostNPaySignatureUseCase> nPaySignatureUseCaseProvider;

  public final Provider<PostRightAwayPayStateUseCase> rightAwayPayStateUseCaseProvider;

  // Two distinct use-case types fill two separate slots: this one is the eighth argument, and the
  // draw-one-more use case is the ninth.
  public final Provider<PostNPayPointDrawUseCase> nPayPointDrawUseCaseProvider;

  public final Provider<PostNPayPointDrawOneMoreUseCase> nPayPointDrawOneMoreUseCaseProvider;

  public final Provider<GetAllBankAccountUseCase> bankAccountUseCaseProvider;

  public final Provider<PostNPayFamilyReceiptUseCase> nPayFamilyReceiptUseCaseProvider;

  // Supplies the notice-deletion use case, which is the twelfth argument.
  public final Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deniedNoticesUseCaseProvider;

  public final Provider<GetEstimatedCurrencyUseCase> estimatedCurrencyUseCaseProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  // Supplies the RemoteViewRefreshable that becomes the sixteenth view-model argument.
  public final Provider<RemoteViewRefreshable> payConfigRepositoryProvider;

  public final Provider<PayAppCountryMediator> userPayStateProvider;

  // Supplies an MstProvider, the eighteenth argument. This is separate from the MstPayProcessor at
  // position twenty-seven, and the view model receives both.
  public final Provider<MstProvider> mstPayHandlerProvider;

  // Supplies the PayExceptionUiHandler that becomes the nineteenth argument.
  public final Provider<PayExceptionUiHandler> payShortcutManagerProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<PerformanceTraceManager> performanceTrackerProvider;

  // The primary ApiRouterFacade is the twenty-fourth argument, and the secondary one immediately
  // follows it at twenty-five.
  public final Provider<ApiRouterFacade> payNavigatorProvider;

  // This field has the same type as payNavigatorProvider. Swapping the two in the constructor,
  // create, get or newInstance still compiles, but each navigator would land in the other's slot.
  public final Provider<ApiRouterFacade> secondaryPayNavigatorProvider;

  public final Provider<DomesticQrPayProcessor> domesticQrPayProcessorProvider;

  public final Provider<MstPayProcessor> mstPayProcessorProvider;

  public final Provider<SelbeLorProcessor> selbeLorProcessorProvider;

  // Stores all twenty-eight providers without reading them. A dependency that cannot be produced
  // surfaces only when get runs, not when the factory is built.
  public PaymentViewModelFactory(Provider<Context> contextProvider,
      Provider<PostNPayAgreementUseCase> nPayAgreementUseCaseProvider,
      Provider<PostOverseasAgreementUseCase> overseasAgreementUseCaseProvider,
      Provider<GetAllNPayCardUseCase> nPayCardUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> openBankingAgreementUseCaseProvider,
      Provider<PostNPaySignatureUseCase> nPaySignatureUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> rightAwayPayStateUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> nPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> nPayPointDrawOneMoreUseCaseProvider,
      Provider<GetAllBankAccountUseCase> bankAccountUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> nPayFamilyReceiptUseCaseProvider,
      Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deniedNoticesUseCaseProvider,
      Provider<GetEstimatedCurrencyUseCase> estimatedCurrencyUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<RemoteViewRefreshable> payConfigRepositoryProvider,
      Provider<PayAppCountryMediator> userPayStateProvider, Provider<MstProvider> mstPayHandlerProvider,
      Provider<PayExceptionUiHandler> payShortcutManagerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider,
      Provider<ApiRouterFacade> payNavigatorProvider,
      Provider<ApiRouterFacade> secondaryPayNavigatorProvider,
      Provider<DomesticQrPayProcessor> domesticQrPayProcessorProvider,
      Provider<MstPayProcessor> mstPayProcessorProvider,
      Provider<SelbeLorProcessor> selbeLorProcessorProvider) {
    this.contextProvider = contextProvider;
    this.nPayAgreementUseCaseProvider = nPayAgreementUseCaseProvider;
    this.overseasAgreementUseCaseProvider = overseasAgreementUseCaseProvider;
    this.nPayCardUseCaseProvider = nPayCardUseCaseProvider;
    this.openBankingAgreementUseCaseProvider = openBankingAgreementUseCaseProvider;
    this.nPaySignatureUseCaseProvider = nPaySignatureUseCaseProvider;
    this.rightAwayPayStateUseCaseProvider = rightAwayPayStateUseCaseProvider;
    this.nPayPointDrawUseCaseProvider = nPayPointDrawUseCaseProvider;
    this.nPayPointDrawOneMoreUseCaseProvider = nPayPointDrawOneMoreUseCaseProvider;
    this.bankAccountUseCaseProvider = bankAccountUseCaseProvider;
    this.nPayFamilyReceiptUseCaseProvider = nPayFamilyReceiptUseCaseProvider;
    this.deniedNoticesUseCaseProvider = deniedNoticesUseCaseProvider;
    this.estimatedCurrencyUseCaseProvider = estimatedCurrencyUseCaseProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.payConfigRepositoryProvider = payConfigRepositoryProvider;
    this.userPayStateProvider = userPayStateProvider;
    this.mstPayHandlerProvider = mstPayHandlerProvider;
    this.payShortcutManagerProvider = payShortcutManagerProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    // These two assignments are the only same-typed pair in this constructor. Keeping their order
    // aligned with the parameter list is what keeps the navigators from being crossed.
    this.payNavigatorProvider = payNavigatorProvider;
    this.secondaryPayNavigatorProvider = secondaryPayNavigatorProvider;
    this.domesticQrPayProcessorProvider = domesticQrPayProcessorProvider;
    this.mstPayProcessorProvider = mstPayProcessorProvider;
    this.selbeLorProcessorProvider = selbeLorProcessorProvider;
  }

  // Calls get on every provider exactly once per view model, from contextProvider to
  // selbeLorProcessorProvider. If any provider throws, the providers after it are not read and no
  // view model is created. For example, requesting two view models triggers fifty-six provider
  // reads. Whether those reads return shared objects depends on each provider's binding, not on
  // this factory.
  @Override
  public PaymentViewModel get() {
    return newInstance(contextProvider.get(), nPayAgreementUseCaseProvider.get(), overseasAgreementUseCaseProvider.get(), nPayCardUseCaseProvider.get(), openBankingAgreementUseCaseProvider.get(), nPaySignatureUseCaseProvider.get(), rightAwayPayStateUseCaseProvider.get(), nPayPointDrawUseCaseProvider.get(), nPayPointDrawOneMoreUseCaseProvider.get(), bankAccountUseCaseProvider.get(), nPayFamilyReceiptUseCaseProvider.get(), deniedNoticesUseCaseProvider.get(), estimatedCurrencyUseCaseProvider.get(), payPointRefresherProvider.get(), handheldWearEventBusProvider.get(), payConfigRepositoryProvider.get(), userPayStateProvider.get(), mstPayHandlerProvider.get(), payShortcutManagerProvider.get(), paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get(), appCommonPreferenceRepositoryProvider.get(), performanceTrackerProvider.get(), payNavigatorProvider.get(), secondaryPayNavigatorProvider.get(), domesticQrPayProcessorProvider.get(), mstPayProcessorProvider.get(), selbeLorProcessorProvider.get());
  }

  // Static equivalent of the constructor, taking the same twenty-eight providers in the same
  // order. No provider is resolved until get is called on the returned factory.
  public static PaymentViewModelFactory create(Provider<Context> contextProvider,
      Provider<PostNPayAgreementUseCase> nPayAgreementUseCaseProvider,
      Provider<PostOverseasAgreementUseCase> overseasAgreementUseCaseProvider,
      Provider<GetAllNPayCardUseCase> nPayCardUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> openBankingAgreementUseCaseProvider,
      Provider<PostNPaySignatureUseCase> nPaySignatureUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> rightAwayPayStateUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> nPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> nPayPointDrawOneMoreUseCaseProvider,
      Provider<GetAllBankAccountUseCase> bankAccountUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> nPayFamilyReceiptUseCaseProvider,
      Provider<DeleteDeniedImplicitlyAppNoticesUseCase> deniedNoticesUseCaseProvider,
      Provider<GetEstimatedCurrencyUseCase> estimatedCurrencyUseCaseProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<RemoteViewRefreshable> payConfigRepositoryProvider,
      Provider<PayAppCountryMediator> userPayStateProvider, Provider<MstProvider> mstPayHandlerProvider,
      Provider<PayExceptionUiHandler> payShortcutManagerProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider,
      Provider<ApiRouterFacade> payNavigatorProvider,
      Provider<ApiRouterFacade> secondaryPayNavigatorProvider,
      Provider<DomesticQrPayProcessor> domesticQrPayProcessorProvider,
      Provider<MstPayProcessor> mstPayProcessorProvider,
      Provider<SelbeLorProcessor> selbeLorProcessorProvider) {
    return new PaymentViewModelFactory(contextProvider, nPayAgreementUseCaseProvider, overseasAgreementUseCaseProvider, nPayCardUseCaseProvider, openBankingAgreementUseCaseProvider, nPaySignatureUseCaseProvider, rightAwayPayStateUseCaseProvider, nPayPointDrawUseCaseProvider, nPayPointDrawOneMoreUseCaseProvider, bankAccountUseCaseProvider, nPayFamilyReceiptUseCaseProvider, deniedNoticesUseCaseProvider, estimatedCurrencyUseCaseProvider, payPointRefresherProvider, handheldWearEventBusProvider, payConfigRepositoryProvider, userPayStateProvider, mstPayHandlerProvider, payShortcutManagerProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, appCommonPreferenceRepositoryProvider, performanceTrackerProvider, payNavigatorProvider, secondaryPayNavigatorProvider, domesticQrPayProcessorProvider, mstPayProcessorProvider, selbeLorProcessorProvider);
  }

  // The only path in this factory to the PaymentViewModel constructor. get feeds it provider
  // values, and a caller holding concrete objects can call it directly. The positions run from the
  // Context at first, through the thirteen use cases ending at second to fourteenth, to the
  // SelbeLorProcessor at twenty-eighth.
  public static PaymentViewModel newInstance(Context context,
      PostNPayAgreementUseCase nPayAgreementUseCase,
      PostOverseasAgreementUseCase overseasAgreementUseCase,
      GetAllNPayCardUseCase nPayCardUseCase,
      PostOpenBankingAgreementUseCase openBankingAgreementUseCase,
      PostNPaySignatureUseCase nPaySignatureUseCase,
      PostRightAwayPayStateUseCase rightAwayPayStateUseCase,
      PostNPayPointDrawUseCase nPayPointDrawUseCase,
      PostNPayPointDrawOneMoreUseCase nPayPointDrawOneMoreUseCase,
      GetAllBankAccountUseCase bankAccountUseCase,
      PostNPayFamilyReceiptUseCase nPayFamilyReceiptUseCase,
      DeleteDeniedImplicitlyAppNoticesUseCase deniedNoticesUseCase,
      GetEstimatedCurrencyUseCase estimatedCurrencyUseCase, PayPointRefresher payPointRefresher,
      HandheldWearEventBus handheldWearEventBus,
      RemoteViewRefreshable payConfigRepository,
      PayAppCountryMediator userPayStateProvider, MstProvider mstPayHandler,
      PayExceptionUiHandler payShortcutManager,
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository,
      AppCommonPreferenceRepository appCommonPreferenceRepository,
      PerformanceTraceManager performanceTracker, ApiRouterFacade payNavigator,
      ApiRouterFacade secondaryPayNavigator, DomesticQrPayProcessor domesticQrPayProcessor,
      MstPayProcessor mstPayProcessor, SelbeLorProcessor selbeLorProcessor) {
    // Arguments are passed straight through in parameter order, so any change to the view model's
    // constructor signature must be mirrored in all four lists in this class.
    return new PaymentViewModel(context, nPayAgreementUseCase, overseasAgreementUseCase, nPayCardUseCase, openBankingAgreementUseCase, nPaySignatureUseCase, rightAwayPayStateUseCase, nPayPointDrawUseCase, nPayPointDrawOneMoreUseCase, bankAccountUseCase, nPayFamilyReceiptUseCase, deniedNoticesUseCase, estimatedCurrencyUseCase, payPointRefresher, handheldWearEventBus, payConfigRepository, userPayStateProvider, mstPayHandler, payShortcutManager, paymentInMemoryRepository, paymentPreferencesRepository, appCommonPreferenceRepository, performanceTracker, payNavigator, secondaryPayNavigator, domesticQrPayProcessor, mstPayProcessor, selbeLorProcessor);
  }
}
