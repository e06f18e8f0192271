/*
 * Builds MstViewModel for Dagger from 27 providers, one for each constructor argument. The
 * constructor and create only store the providers. Nothing is resolved until get, which asks each
 * provider once in field order and passes the results to provideViewModel, which calls the
 * MstViewModel constructor. provideViewModel is public and static, so code that already holds the
 * dependencies can build the view model without providers. The argument lists of the constructor,
 * create, get and provideViewModel all keep one order, and each position maps to the same
 * MstViewModel parameter.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstBottomTextUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayMstPaymentStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase;
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;

import exception.PayApiExceptionHandler;
import remoteview.RemoteViewRefreshable;
import app.info.AppInfo2;
import app.state.ReadyStateHolder;
import app.telephony.sim.SimSubscriptionProvider;
import app.util.ContextVibrator;
import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get returns a new MstViewModel, because provideViewModel always calls the constructor. Any
 * reuse of a view model must come from whoever calls get.
 */
@ScopeMetadata
@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
@DaggerGenerated
public final class MstViewModelFactory implements Factory<MstViewModel> {
  /**
   * Position 1 of 27. get asks this provider first, and its value becomes the first MstViewModel
   * argument. Like every field here it is final, so it is set once in the constructor and never
   * reassigned, though being public it can be read from outside.
   */
  public final Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider;

  public final Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider;

  public final Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider;

  public final Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider;

  /**
   * Position 5, and the last of the first run of get use cases. The next get use case, the bottom
   * text one, comes only at position 14, after eight post use cases.
   */
  public final Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider;

  /**
   * Positions 6 to 13 are the post use cases, running from this one through
   * postNPaySignatureUseCaseProvider. The get use cases sit at positions 1 to 5 and 14.
   */
  public final Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider;

  public final Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider;

  public final Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider;

  public final Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider;

  public final Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider;

  public final Provider<PostNPayMstPaymentStateUseCase> postNPayMstPaymentStateUseCaseProvider;

  public final Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider;

  public final Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider;

  /**
   * Position 14, which closes the fourteen use case providers. A new use case parameter in
   * MstViewModel must be inserted at its matching position in all four argument lists, not simply
   * appended here.
   */
  public final Provider<GetMstBottomTextUseCase> getMstBottomTextUseCaseProvider;

  /**
   * Position 15, the first of the thirteen providers that are not use cases. Like the use cases,
   * each is asked for its value only when get runs.
   */
  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Position 17. Its value is passed as the seventeenth MstViewModel argument, after the two
   * repositories.
   */
  public final Provider<PayApiExceptionHandler> payApiExceptionHandlerProvider;

  public final Provider<ContextVibrator> contextVibratorProvider;

  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  public final Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider;

  /**
   * Position 21. get asks it after the family payment state manager provider and before the router
   * facade provider.
   */
  public final Provider<ReadyStateHolder> readyStateHolderProvider;

  public final Provider<ApiRouterFacade> apiRouterFacadeProvider;

  public final Provider<RemoteViewRefreshable> remoteViewRefreshableProvider;

  public final Provider<PaymentAccountCoordinator> paymentAccountCoordinatorProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  public final Provider<SimSubscriptionProvider> simSubscriptionProviderProvider;

  /**
   * Position 27, the last. get asks it only after the other 26 providers have returned without
   * throwing.
   */
  public final Provider<AppInfo2> appInfo2Provider;

  /**
   * Takes the 27 providers in field order. None is checked for null, so a null provider shows up
   * only as a NullPointerException when get calls it.
   */
  public MstViewModelFactory(Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider,
      Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider,
      Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider,
      Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider,
      Provider<PostNPayMstPaymentStateUseCase> postNPayMstPaymentStateUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider,
      Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider,
      Provider<GetMstBottomTextUseCase> getMstBottomTextUseCaseProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PayApiExceptionHandler> payApiExceptionHandlerProvider,
      Provider<ContextVibrator> contextVibratorProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider,
      Provider<ReadyStateHolder> readyStateHolderProvider,
      Provider<ApiRouterFacade> apiRouterFacadeProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider,
      Provider<PaymentAccountCoordinator> paymentAccountCoordinatorProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<SimSubscriptionProvider> simSubscriptionProviderProvider,
      Provider<AppInfo2> appInfo2Provider) {
    // Each assignment only stores a reference. No provider is asked for a value here, so building
    // the factory triggers no dependency lookups.
    this.getAllBankAccountUseCaseProvider = getAllBankAccountUseCaseProvider;
    this.getAllNPayCardUseCaseProvider = getAllNPayCardUseCaseProvider;
    this.getMstOtcUseCaseProvider = getMstOtcUseCaseProvider;
    this.getNPayRecentPointBenefitsUseCaseProvider = getNPayRecentPointBenefitsUseCaseProvider;
    this.getRecentPaymentHistoryUseCaseProvider = getRecentPaymentHistoryUseCaseProvider;
    this.postNPayAgreementUseCaseProvider = postNPayAgreementUseCaseProvider;
    this.postRightAwayPayStateUseCaseProvider = postRightAwayPayStateUseCaseProvider;
    this.postOpenBankingAgreementUseCaseProvider = postOpenBankingAgreementUseCaseProvider;
    this.postNPayPointDrawUseCaseProvider = postNPayPointDrawUseCaseProvider;
    this.postNPayPointDrawOneMoreUseCaseProvider = postNPayPointDrawOneMoreUseCaseProvider;
    this.postNPayMstPaymentStateUseCaseProvider = postNPayMstPaymentStateUseCaseProvider;
    this.postNPayFamilyReceiptUseCaseProvider = postNPayFamilyReceiptUseCaseProvider;
    this.postNPaySignatureUseCaseProvider = postNPaySignatureUseCaseProvider;
    this.getMstBottomTextUseCaseProvider = getMstBottomTextUseCaseProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.payApiExceptionHandlerProvider = payApiExceptionHandlerProvider;
    this.contextVibratorProvider = contextVibratorProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.nPayFamilyPaymentStateManagerProvider = nPayFamilyPaymentStateManagerProvider;
    this.readyStateHolderProvider = readyStateHolderProvider;
    this.apiRouterFacadeProvider = apiRouterFacadeProvider;
    this.remoteViewRefreshableProvider = remoteViewRefreshableProvider;
    this.paymentAccountCoordinatorProvider = paymentAccountCoordinatorProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
    this.simSubscriptionProviderProvider = simSubscriptionProviderProvider;
    this.appInfo2Provider = appInfo2Provider;
  }

  /**
   * Resolves every dependency at call time and returns a new MstViewModel. Repeated calls repeat
   * all 27 lookups, so whether two view models share an argument depends on how that argument's
   * type is bound.
   */
  @Override
  public MstViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // getAllBankAccountUseCaseProvider to appInfo2Provider. If one throws, the later providers are
    // not asked and no view model is built.
    return provideViewModel(getAllBankAccountUseCaseProvider.get(), getAllNPayCardUseCaseProvider.get(), getMstOtcUseCaseProvider.get(), getNPayRecentPointBenefitsUseCaseProvider.get(), getRecentPaymentHistoryUseCaseProvider.get(), postNPayAgreementUseCaseProvider.get(), postRightAwayPayStateUseCaseProvider.get(), postOpenBankingAgreementUseCaseProvider.get(), postNPayPointDrawUseCaseProvider.get(), postNPayPointDrawOneMoreUseCaseProvider.get(), postNPayMstPaymentStateUseCaseProvider.get(), postNPayFamilyReceiptUseCaseProvider.get(), postNPaySignatureUseCaseProvider.get(), getMstBottomTextUseCaseProvider.get(), paymentInMemoryRepositoryProvider.get(), paymentPreferencesRepositoryProvider.get(), payApiExceptionHandlerProvider.get(), contextVibratorProvider.get(), handheldWearEventBusProvider.get(), nPayFamilyPaymentStateManagerProvider.get(), readyStateHolderProvider.get(), apiRouterFacadeProvider.get(), remoteViewRefreshableProvider.get(), paymentAccountCoordinatorProvider.get(), payPointRefresherProvider.get(), simSubscriptionProviderProvider.get(), appInfo2Provider.get());
  }

  /**
   * Forwards all 27 providers unchanged to the constructor and returns a new factory on every
   * call, unlike the single shared instance of the enabled-flag provider.
   */
  public static MstViewModelFactory create(
      Provider<GetAllBankAccountUseCase> getAllBankAccountUseCaseProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider,
      Provider<GetNPayRecentPointBenefitsUseCase> getNPayRecentPointBenefitsUseCaseProvider,
      Provider<GetRecentPaymentHistoryUseCase> getRecentPaymentHistoryUseCaseProvider,
      Provider<PostNPayAgreementUseCase> postNPayAgreementUseCaseProvider,
      Provider<PostRightAwayPayStateUseCase> postRightAwayPayStateUseCaseProvider,
      Provider<PostOpenBankingAgreementUseCase> postOpenBankingAgreementUseCaseProvider,
      Provider<PostNPayPointDrawUseCase> postNPayPointDrawUseCaseProvider,
      Provider<PostNPayPointDrawOneMoreUseCase> postNPayPointDrawOneMoreUseCaseProvider,
      Provider<PostNPayMstPaymentStateUseCase> postNPayMstPaymentStateUseCaseProvider,
      Provider<PostNPayFamilyReceiptUseCase> postNPayFamilyReceiptUseCaseProvider,
      Provider<PostNPaySignatureUseCase> postNPaySignatureUseCaseProvider,
      Provider<GetMstBottomTextUseCase> getMstBottomTextUseCaseProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PayApiExceptionHandler> payApiExceptionHandlerProvider,
      Provider<ContextVibrator> contextVibratorProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<NPayFamilyPaymentStateManager> nPayFamilyPaymentStateManagerProvider,
      Provider<ReadyStateHolder> readyStateHolderProvider,
      Provider<ApiRouterFacade> apiRouterFacadeProvider,
      Provider<RemoteViewRefreshable> remoteViewRefreshableProvider,
      Provider<PaymentAccountCoordinator> paymentAccountCoordinatorProvider,
      Provider<PayPointRefresher> payPointRefresherProvider,
      Provider<SimSubscriptionProvider> simSubscriptionProviderProvider,
      Provider<AppInfo2> appInfo2Provider) {
    return new MstViewModelFactory(getAllBankAccountUseCaseProvider, getAllNPayCardUseCaseProvider, getMstOtcUseCaseProvider, getNPayRecentPointBenefitsUseCaseProvider, getRecentPaymentHistoryUseCaseProvider, postNPayAgreementUseCaseProvider, postRightAwayPayStateUseCaseProvider, postOpenBankingAgreementUseCaseProvider, postNPayPointDrawUseCaseProvider, postNPayPointDrawOneMoreUseCaseProvider, postNPayMstPaymentStateUseCaseProvider, postNPayFamilyReceiptUseCaseProvider, postNPaySignatureUseCaseProvider, getMstBottomTextUseCaseProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, payApiExceptionHandlerProvider, contextVibratorProvider, handheldWearEventBusProvider, nPayFamilyPaymentStateManagerProvider, readyStateHolderProvider, apiRouterFacadeProvider, remoteViewRefreshableProvider, paymentAccountCoordinatorProvider, payPointRefresherProvider, simSubscriptionProviderProvider, appInfo2Provider);
  }

  /**
   * Builds the view model from ready values instead of providers. get goes through it, and because
   * it is public and static, other code may call it directly with all 27 arguments already in
   * hand.
   */
  public static MstViewModel provideViewModel(GetAllBankAccountUseCase getAllBankAccountUseCase,
      GetAllNPayCardUseCase getAllNPayCardUseCase, GetMstOtcUseCase getMstOtcUseCase,
      GetNPayRecentPointBenefitsUseCase getNPayRecentPointBenefitsUseCase,
      GetRecentPaymentHistoryUseCase getRecentPaymentHistoryUseCase,
      PostNPayAgreementUseCase postNPayAgreementUseCase,
      PostRightAwayPayStateUseCase postRightAwayPayStateUseCase,
      PostOpenBankingAgreementUseCase postOpenBankingAgreementUseCase,
      PostNPayPointDrawUseCase postNPayPointDrawUseCase,
      PostNPayPointDrawOneMoreUseCase postNPayPointDrawOneMoreUseCase,
      PostNPayMstPaymentStateUseCase postNPayMstPaymentStateUseCase,
      PostNPayFamilyReceiptUseCase postNPayFamilyReceiptUseCase,
      PostNPaySignatureUseCase postNPaySignatureUseCase,
      GetMstBottomTextUseCase getMstBottomTextUseCase,
      PaymentInMemoryRepository paymentInMemoryRepository,
      PaymentPreferencesRepository paymentPreferencesRepository,
      PayApiExceptionHandler payApiExceptionHandler, ContextVibrator contextVibrator,
      HandheldWearEventBus handheldWearEventBus,
      NPayFamilyPaymentStateManager nPayFamilyPaymentStateManager, ReadyStateHolder readyStateHolder,
      ApiRouterFacade apiRouterFacade, RemoteViewRefreshable remoteViewRefreshable,
      PaymentAccountCoordinator paymentAccountCoordinator, PayPointRefresher payPointRefresher,
      SimSubscriptionProvider simSubscriptionProvider, AppInfo2 appInfo2) {
    // Passes the arguments straight through in the same order. Adding, removing or reordering a
    // MstViewModel constructor parameter needs the same change in the fields, the constructor,
    // create, get and here.
    return new MstViewModel(getAllBankAccountUseCase, getAllNPayCardUseCase, getMstOtcUseCase, getNPayRecentPointBenefitsUseCase, getRecentPaymentHistoryUseCase, postNPayAgreementUseCase, postRightAwayPayStateUseCase, postOpenBankingAgreementUseCase, postNPayPointDrawUseCase, postNPayPointDrawOneMoreUseCase, postNPayMstPaymentStateUseCase, postNPayFamilyReceiptUseCase, postNPaySignatureUseCase, getMstBottomTextUseCase, paymentInMemoryRepository, paymentPreferencesRepository, payApiExceptionHandler, contextVibrator, handheldWearEventBus, nPayFamilyPaymentStateManager, readyStateHolder, apiRouterFacade, remoteViewRefreshable, paymentAccountCoordinator, payPointRefresher, simSubscriptionProvider, appInfo2);
  }
}
