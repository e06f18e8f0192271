/*
 * Builds SelbeLorProcessor objects whose four use cases all come from the overseas use-case
 * package. The other inputs are the in-memory repository, an exception UI handler, SIM
 * subscription and AppInfo2 inputs, the account coordinator, the payment session manager and a
 * PerformanceMeter. The constructor or create stores the providers, and get() resolves them in
 * field order and passes them to newInstance. newInstance makes the single constructor call and
 * can also be used directly with resolved objects.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import app.info.AppInfo2;
import app.telephony.sim.SimSubscriptionProvider;
import com.pririnor.payapp.common.performance.PerformanceMeter;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasAgreementUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasQrCodeUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasCpmPaymentStateUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasReceiptUseCase;
import com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManager;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import exception.PayExceptionUiHandler;

/**
 * Supplies SelbeLorProcessor from eleven providers that are read only at get() time. The
 * factory keeps no processor, so each get() returns a new one.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelbeLorProcessorFactory implements Factory<SelbeLorProcessor> {
  /**
   * First positional argument. The domestic factory instead starts with a DevSettingProvider,
   * which this processor does not take, so argument order cannot be copied between the two.
   */
  public final Provider<PaymentInMemoryRepository> paymentRepositoryProvider;

  public final Provider<PayExceptionUiHandler> checkoutStoreProvider;

  public final Provider<SimSubscriptionProvider> tokenProvider;

  /**
   * Supplies the AppInfo2, which newInstance receives as userAccountService.
   */
  public final Provider<AppInfo2> userAccountServiceProvider;

  public final Provider<PaymentAccountCoordinator> paymentSupportProvider;

  public final Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider;

  /**
   * Fields seven to ten are the overseas QR code, agreement, CPM payment state and receipt use
   * cases, passed in that order.
   */
  public final Provider<GetOverseasQrCodeUseCase> getOverseasQrCodeUseCaseProvider;

  public final Provider<GetOverseasAgreementUseCase> getOverseasAgreementUseCaseProvider;

  public final Provider<PostOverseasCpmPaymentStateUseCase> postOverseasCpmPaymentStateUseCaseProvider;

  public final Provider<PostOverseasReceiptUseCase> postOverseasReceiptUseCaseProvider;

  /**
   * Holds a PerformanceMeter, the last argument. In DomesticQrPayProcessorFactory the field with
   * this same name holds a PerformanceTraceManager and the PerformanceMeter is
   * performanceMonitorProvider, so match these fields by type, not by name.
   */
  public final Provider<PerformanceMeter> performanceTrackerProvider;

  /**
   * Takes the eleven providers in field order and checks none for null; a null one fails with a
   * NullPointerException only when get() calls it.
   */
  public SelbeLorProcessorFactory(Provider<PaymentInMemoryRepository> paymentRepositoryProvider,
      Provider<PayExceptionUiHandler> checkoutStoreProvider,
      Provider<SimSubscriptionProvider> tokenProvider,
      Provider<AppInfo2> userAccountServiceProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider,
      Provider<GetOverseasQrCodeUseCase> getOverseasQrCodeUseCaseProvider,
      Provider<GetOverseasAgreementUseCase> getOverseasAgreementUseCaseProvider,
      Provider<PostOverseasCpmPaymentStateUseCase> postOverseasCpmPaymentStateUseCaseProvider,
      Provider<PostOverseasReceiptUseCase> postOverseasReceiptUseCaseProvider,
      Provider<PerformanceMeter> performanceTrackerProvider) {
    // Each final field is assigned once, as the language requires, and no provider is called
    // during construction.
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.checkoutStoreProvider = checkoutStoreProvider;
    this.tokenProvider = tokenProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.paymentSupportProvider = paymentSupportProvider;
    this.paymentSessionManagerProvider = paymentSessionManagerProvider;
    this.getOverseasQrCodeUseCaseProvider = getOverseasQrCodeUseCaseProvider;
    this.getOverseasAgreementUseCaseProvider = getOverseasAgreementUseCaseProvider;
    this.postOverseasCpmPaymentStateUseCaseProvider = postOverseasCpmPaymentStateUseCaseProvider;
    this.postOverseasReceiptUseCaseProvider = postOverseasReceiptUseCaseProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public SelbeLorProcessor get() {
    // Java evaluates these calls left to right, so providers are asked in field order each time.
    // If one throws, the later ones are skipped and no processor is returned.
    return newInstance(paymentRepositoryProvider.get(), checkoutStoreProvider.get(), tokenProvider.get(), userAccountServiceProvider.get(), paymentSupportProvider.get(), paymentSessionManagerProvider.get(), getOverseasQrCodeUseCaseProvider.get(), getOverseasAgreementUseCaseProvider.get(), postOverseasCpmPaymentStateUseCaseProvider.get(), postOverseasReceiptUseCaseProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * Static equivalent of the constructor; every call makes a separate factory.
   */
  public static SelbeLorProcessorFactory create(
      Provider<PaymentInMemoryRepository> paymentRepositoryProvider,
      Provider<PayExceptionUiHandler> checkoutStoreProvider,
      Provider<SimSubscriptionProvider> tokenProvider,
      Provider<AppInfo2> userAccountServiceProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider,
      Provider<GetOverseasQrCodeUseCase> getOverseasQrCodeUseCaseProvider,
      Provider<GetOverseasAgreementUseCase> getOverseasAgreementUseCaseProvider,
      Provider<PostOverseasCpmPaymentStateUseCase> postOverseasCpmPaymentStateUseCaseProvider,
      Provider<PostOverseasReceiptUseCase> postOverseasReceiptUseCaseProvider,
      Provider<PerformanceMeter> performanceTrackerProvider) {
    return new SelbeLorProcessorFactory(paymentRepositoryProvider, checkoutStoreProvider, tokenProvider, userAccountServiceProvider, paymentSupportProvider, paymentSessionManagerProvider, getOverseasQrCodeUseCaseProvider, getOverseasAgreementUseCaseProvider, postOverseasCpmPaymentStateUseCaseProvider, postOverseasReceiptUseCaseProvider, performanceTrackerProvider);
  }

  /**
   * Takes already resolved objects, bypassing the providers.
   */
  public static SelbeLorProcessor newInstance(PaymentInMemoryRepository paymentRepository,
      PayExceptionUiHandler checkoutStore, SimSubscriptionProvider tokenProvider,
      AppInfo2 userAccountService, PaymentAccountCoordinator paymentSupport,
      PayAppPaymentSessionManager paymentSessionManager,
      GetOverseasQrCodeUseCase getOverseasQrCodeUseCase,
      GetOverseasAgreementUseCase getOverseasAgreementUseCase,
      PostOverseasCpmPaymentStateUseCase postOverseasCpmPaymentStateUseCase,
      PostOverseasReceiptUseCase postOverseasReceiptUseCase,
      PerformanceMeter performanceTracker) {
    // Positional call, so the order must match SelbeLorProcessor's constructor. A new dependency
    // has to be threaded through the fields, the constructor, create, get() and this method.
    return new SelbeLorProcessor(paymentRepository, checkoutStore, tokenProvider, userAccountService, paymentSupport, paymentSessionManager, getOverseasQrCodeUseCase, getOverseasAgreementUseCase, postOverseasCpmPaymentStateUseCase, postOverseasReceiptUseCase, performanceTracker);
  }
}
