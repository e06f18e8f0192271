/*
 * Creates PaymentUiHandler objects from seventeen injected providers. The constructor and the
 * static create method only store the providers. get asks each provider for one value and passes
 * all seventeen, in a fixed order, to newInstance, which calls the PaymentUiHandler constructor.
 * newInstance also lets a caller build a handler from concrete objects without any providers.
 * Because this factory keeps no instance, whether two handlers share a dependency depends only on
 * each provider's binding.
 */
package com.pririnor.payapp.feature.pay.ui;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.code.core.BarcodeNumberFormatter;
import com.pririnor.payapp.common.code.core.CodeGenerator;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.performance.PerformanceTraceManager;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.helper.NudgeAdHelper;
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper;
import com.pririnor.payapp.thirdparty.mss.MssChecker;

import app.di.providers.PayAppCountryMediator;
import app.devsettings.DevSettingProvider;
import app.scope.AppCoroutineScope;
import app.webview.nav.WebViewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty. No injected parameter carries a qualifier, and the binding
 * is unscoped, so each get call can yield a new handler.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentUiHandlerFactory implements Factory<PaymentUiHandler> {

  public final Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the WebViewNavigator that becomes the third handler argument.
   */
  public final Provider<WebViewNavigator> paymentCoordinatorProvider;

  public final Provider<CodeGenerator> codeGeneratorProvider;

  public final Provider<MssChecker> mssCheckerProvider;

  /**
   * Supplies the DevSettingProvider that becomes the sixth handler argument.
   */
  public final Provider<DevSettingProvider> featureToggleProvider;

  public final Provider<FdsPasswordHelper> fdsPasswordHelperProvider;

  public final Provider<NudgeAdHelper> nudgeAdHelperProvider;

  public final Provider<PerformanceTraceManager> performanceTrackerProvider;

  /**
   * Supplies the AppCoroutineScope that becomes the tenth handler argument.
   */
  public final Provider<AppCoroutineScope> externalPayGatewayProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<HandheldWearEventBus> handheldWearEventBusProvider;

  /**
   * Supplies the PayAppCountryMediator that becomes the thirteenth handler argument.
   */
  public final Provider<PayAppCountryMediator> userPayStateProvider;

  /**
   * Supplies the BarcodeNumberFormatter that becomes the fourteenth handler argument.
   */
  public final Provider<BarcodeNumberFormatter> codeRepositoryProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  /**
   * Supplies the AppStateProvider, which is the last of the seventeen handler arguments.
   */
  public final Provider<AppStateProvider> appStateHolderProvider;

  /**
   * Stores every provider as given without reading or checking it. A null or unsatisfiable
   * provider therefore only fails later, when get dereferences it.
   */
  public PaymentUiHandlerFactory(Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<WebViewNavigator> paymentCoordinatorProvider,
      Provider<CodeGenerator> codeGeneratorProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<DevSettingProvider> featureToggleProvider,
      Provider<FdsPasswordHelper> fdsPasswordHelperProvider,
      Provider<NudgeAdHelper> nudgeAdHelperProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider,
      Provider<AppCoroutineScope> externalPayGatewayProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<PayAppCountryMediator> userPayStateProvider,
      Provider<BarcodeNumberFormatter> codeRepositoryProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<AppStateProvider> appStateHolderProvider) {
    this.inMemoryRepositoryProvider = inMemoryRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.paymentCoordinatorProvider = paymentCoordinatorProvider;
    this.codeGeneratorProvider = codeGeneratorProvider;
    this.mssCheckerProvider = mssCheckerProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.fdsPasswordHelperProvider = fdsPasswordHelperProvider;
    this.nudgeAdHelperProvider = nudgeAdHelperProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.externalPayGatewayProvider = externalPayGatewayProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.handheldWearEventBusProvider = handheldWearEventBusProvider;
    this.userPayStateProvider = userPayStateProvider;
    this.codeRepositoryProvider = codeRepositoryProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
    this.appStateHolderProvider = appStateHolderProvider;
  }

  /**
   * Reads the seventeen providers once each, from inMemoryRepositoryProvider through
   * appStateHolderProvider. The first provider that throws stops the call before the
   * PaymentUiHandler constructor runs. For example, building three handlers costs fifty-one
   * provider reads.
   */
  @Override
  public PaymentUiHandler get() {
    return newInstance(inMemoryRepositoryProvider.get(), preferencesRepositoryProvider.get(), paymentCoordinatorProvider.get(), codeGeneratorProvider.get(), mssCheckerProvider.get(), featureToggleProvider.get(), fdsPasswordHelperProvider.get(), nudgeAdHelperProvider.get(), performanceTrackerProvider.get(), externalPayGatewayProvider.get(), paymentEventBusProvider.get(), handheldWearEventBusProvider.get(), userPayStateProvider.get(), codeRepositoryProvider.get(), uiReloadEventBusProvider.get(), agePolicyResolverProvider.get(), appStateHolderProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seventeen providers in the same order.
   * Nothing is resolved until get is called on the returned factory.
   */
  public static PaymentUiHandlerFactory create(
      Provider<PaymentInMemoryRepository> inMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> preferencesRepositoryProvider,
      Provider<WebViewNavigator> paymentCoordinatorProvider,
      Provider<CodeGenerator> codeGeneratorProvider, Provider<MssChecker> mssCheckerProvider,
      Provider<DevSettingProvider> featureToggleProvider,
      Provider<FdsPasswordHelper> fdsPasswordHelperProvider,
      Provider<NudgeAdHelper> nudgeAdHelperProvider,
      Provider<PerformanceTraceManager> performanceTrackerProvider,
      Provider<AppCoroutineScope> externalPayGatewayProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<HandheldWearEventBus> handheldWearEventBusProvider,
      Provider<PayAppCountryMediator> userPayStateProvider,
      Provider<BarcodeNumberFormatter> codeRepositoryProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<AppStateProvider> appStateHolderProvider) {
    return new PaymentUiHandlerFactory(inMemoryRepositoryProvider, preferencesRepositoryProvider, paymentCoordinatorProvider, codeGeneratorProvider, mssCheckerProvider, featureToggleProvider, fdsPasswordHelperProvider, nudgeAdHelperProvider, performanceTrackerProvider, externalPayGatewayProvider, paymentEventBusProvider, handheldWearEventBusProvider, userPayStateProvider, codeRepositoryProvider, uiReloadEventBusProvider, agePolicyResolverProvider, appStateHolderProvider);
  }

  /**
   * The parameter order must match the PaymentUiHandler constructor position by position. Every
   * declared type differs, so a swapped pair is rejected by the compiler unless one type is
   * assignable to the other. Positions that differ from the field names' hints include the
   * WebViewNavigator at third and the AppCoroutineScope at tenth.
   */
  public static PaymentUiHandler newInstance(PaymentInMemoryRepository inMemoryRepository,
      PaymentPreferencesRepository preferencesRepository, WebViewNavigator paymentCoordinator,
      CodeGenerator codeGenerator, MssChecker mssChecker, DevSettingProvider featureToggle,
      FdsPasswordHelper fdsPasswordHelper, NudgeAdHelper nudgeAdHelper,
      PerformanceTraceManager performanceTracker, AppCoroutineScope externalPayGateway,
      PaymentEventBus paymentEventBus, HandheldWearEventBus handheldWearEventBus,
      PayAppCountryMediator userPayStateProvider, BarcodeNumberFormatter codeRepository,
      UiReloadEventBus uiReloadEventBus, AgePolicyResolver agePolicyResolver,
      AppStateProvider appStateHolder) {
    return new PaymentUiHandler(inMemoryRepository, preferencesRepository, paymentCoordinator, codeGenerator, mssChecker, featureToggle, fdsPasswordHelper, nudgeAdHelper, performanceTracker, externalPayGateway, paymentEventBus, handheldWearEventBus, userPayStateProvider, codeRepository, uiReloadEventBus, agePolicyResolver, appStateHolder);
  }
}
