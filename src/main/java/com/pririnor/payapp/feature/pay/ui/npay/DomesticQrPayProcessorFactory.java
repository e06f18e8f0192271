/*
 * Builds DomesticQrPayProcessor objects for Dagger from thirteen Provider fields fixed at
 * construction. The constructor and the static create only store those providers. get() asks each
 * provider for a value, in field order, and passes the thirteen results to the static newInstance,
 * which makes the single constructor call. No processor is kept, so every get() returns a new
 * processor. Whether its dependencies are shared with other objects depends on what each Provider
 * hands back.
 */
package com.pririnor.payapp.feature.pay.ui.npay;

import app.devsettings.DevSettingProvider;
import app.info.AppInfo2;
import app.telephony.sim.SimSubscriptionProvider;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.performance.PerformanceMeter;
import com.pririnor.payapp.common.performance.PerformanceTraceManager;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostDomesticCpmPaymentStateUseCase;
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
 * The empty QualifierMetadata and ScopeMetadata list no qualifier and no scope, unlike
 * NPayViewModelFactory, whose qualifier metadata names PayModule.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomesticQrPayProcessorFactory implements Factory<DomesticQrPayProcessor> {
  /**
   * Supplies the DevSettingProvider that newInstance takes first, as payApi. Every field here is
   * public and final and is set once in the constructor with no null check, so a null provider
   * only fails, with a NullPointerException, when get() first calls it.
   */
  public final Provider<DevSettingProvider> payApiProvider;

  public final Provider<PaymentInMemoryRepository> paymentRepositoryProvider;

  public final Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider;

  /**
   * Supplies the PayExceptionUiHandler that newInstance receives as checkoutStore, its fourth
   * argument.
   */
  public final Provider<PayExceptionUiHandler> checkoutStoreProvider;

  /**
   * Supplies the SimSubscriptionProvider. The fifth newInstance parameter that receives its value
   * is also called tokenProvider, so inside newInstance that name means the resolved object, not
   * this Provider.
   */
  public final Provider<SimSubscriptionProvider> tokenProvider;

  public final Provider<AppInfo2> userInfoProvider;

  public final Provider<PaymentAccountCoordinator> paymentSupportProvider;

  public final Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider;

  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  public final Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider;

  public final Provider<PostDomesticCpmPaymentStateUseCase> postDomesticCpmPaymentStateUseCaseProvider;

  public final Provider<PerformanceMeter> performanceMonitorProvider;

  /**
   * Holds a PerformanceTraceManager for the last argument, which follows the PerformanceMeter from
   * performanceMonitorProvider.
   */
  public final Provider<PerformanceTraceManager> performanceTrackerProvider;

  public DomesticQrPayProcessorFactory(Provider<DevSettingProvider> payApiProvider,
      Provider<PaymentInMemoryRepository> paymentRepositoryProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<PayExceptionUiHandler> checkoutStoreProvider,
      Provider<SimSubscriptionProvider> tokenProvider, Provider<AppInfo2> userInfoProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider,
      Provider<PostDomesticCpmPaymentStateUseCase> postDomesticCpmPaymentStateUseCaseProvider,
      Provider<PerformanceMeter> performanceMonitorProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider) {
    // Only stores each argument and calls no provider, so building the factory resolves nothing
    // and dependency errors first appear on get().
    this.payApiProvider = payApiProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.getAllNPayCardUseCaseProvider = getAllNPayCardUseCaseProvider;
    this.checkoutStoreProvider = checkoutStoreProvider;
    this.tokenProvider = tokenProvider;
    this.userInfoProvider = userInfoProvider;
    this.paymentSupportProvider = paymentSupportProvider;
    this.paymentSessionManagerProvider = paymentSessionManagerProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.getNPayDomesticQRCodeUseCaseProvider = getNPayDomesticQRCodeUseCaseProvider;
    this.postDomesticCpmPaymentStateUseCaseProvider = postDomesticCpmPaymentStateUseCaseProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public DomesticQrPayProcessor get() {
    // Java evaluates these thirteen provider calls left to right, so any work a provider does on
    // demand runs in this order on every call. If one throws, the later ones are not called and no
    // processor is made.
    return newInstance(payApiProvider.get(), paymentRepositoryProvider.get(), getAllNPayCardUseCaseProvider.get(), checkoutStoreProvider.get(), tokenProvider.get(), userInfoProvider.get(), paymentSupportProvider.get(), paymentSessionManagerProvider.get(), handheldWearEventBusProvider.get(), getNPayDomesticQRCodeUseCaseProvider.get(), postDomesticCpmPaymentStateUseCaseProvider.get(), performanceMonitorProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory and keeps no reference to it.
   */
  public static DomesticQrPayProcessorFactory create(
      Provider<DevSettingProvider> payApiProvider,
      Provider<PaymentInMemoryRepository> paymentRepositoryProvider,
      Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
      Provider<PayExceptionUiHandler> checkoutStoreProvider,
      Provider<SimSubscriptionProvider> tokenProvider, Provider<AppInfo2> userInfoProvider,
      Provider<PaymentAccountCoordinator> paymentSupportProvider,
      Provider<PayAppPaymentSessionManager> paymentSessionManagerProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<GetNPayDomesticQRCodeUseCase> getNPayDomesticQRCodeUseCaseProvider,
      Provider<PostDomesticCpmPaymentStateUseCase> postDomesticCpmPaymentStateUseCaseProvider,
      Provider<PerformanceMeter> performanceMonitorProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider) {
    return new DomesticQrPayProcessorFactory(payApiProvider, paymentRepositoryProvider, getAllNPayCardUseCaseProvider, checkoutStoreProvider, tokenProvider, userInfoProvider, paymentSupportProvider, paymentSessionManagerProvider, handheldWearEventBusProvider, getNPayDomesticQRCodeUseCaseProvider, postDomesticCpmPaymentStateUseCaseProvider, performanceMonitorProvider, performanceTrackerProvider);
  }

  /**
   * Builds a processor from already resolved objects without touching any Provider, so code that
   * holds the instances can construct one directly.
   */
  public static DomesticQrPayProcessor newInstance(DevSettingProvider payApi,
      PaymentInMemoryRepository paymentRepository, GetAllNPayCardUseCase getAllNPayCardUseCase,
      PayExceptionUiHandler checkoutStore, SimSubscriptionProvider tokenProvider,
      AppInfo2 userInfoProvider, PaymentAccountCoordinator paymentSupport,
      PayAppPaymentSessionManager paymentSessionManager, HandheldWearEventBus handheldWearEventBus,
      GetNPayDomesticQRCodeUseCase getNPayDomesticQRCodeUseCase,
      PostDomesticCpmPaymentStateUseCase postDomesticCpmPaymentStateUseCase,
      PerformanceMeter performanceMonitor, PerformanceTraceManager performanceTracker) {
    // Arguments are passed by position and must follow DomesticQrPayProcessor's constructor order.
    // Adding or moving a dependency means changing this call, get(), create, the constructor and
    // the fields together.
    return new DomesticQrPayProcessor(payApi, paymentRepository, getAllNPayCardUseCase, checkoutStore, tokenProvider, userInfoProvider, paymentSupport, paymentSessionManager, handheldWearEventBus, getNPayDomesticQRCodeUseCase, postDomesticCpmPaymentStateUseCase, performanceMonitor, performanceTracker);
  }
}
