/*
 * Injects thirteen dependencies into a WalletFragment's fields. A provider for each is fixed at
 * construction, either directly or through create. injectMembers then pulls one value from each
 * provider and routes it through a static setter that writes the matching field. The setters are
 * public and static, so a single field can also be set without an injector. Nothing here holds
 * state beyond the providers, so one injector can fill any number of fragments.
 */
package com.pririnor.payapp.feature.wallet.ui;

import app.state.ReadyStateHolder;
import app.webview.nav.WebViewNavigator;
import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator;
import com.pririnor.payapp.common.app.policy.AgePolicyResolver;
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager;
import com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper;
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler;
import com.pririnor.payapp.feature.webview.banner.BannerClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import di.provider.DynamicThemeApplier;

@DaggerGenerated
@QualifierMetadata
public final class WalletFragmentMembersInjector implements MembersInjector<WalletFragment> {
  /**
   * Each provider field pairs with one WalletFragment field of the same type and is final, so the
   * set of sources is fixed for the injector's life.
   */
  public final Provider<WalletUiEventHandler> uiEventHandlerProvider;

  public final Provider<WalletBalanceCardStyleManager> balanceCardStyleManagerProvider;

  public final Provider<DynamicThemeApplier> dynamicThemeApplierProvider;

  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<BannerClient> bannerClientProvider;

  public final Provider<AgePolicyResolver> agePolicyResolverProvider;

  public final Provider<ReadyStateHolder> appUiReadyProviderProvider;

  public final Provider<FeatureNavigator> featureNavigatorProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<WalletFdsHelper> walletFdsHelperProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public final Provider<AppStateProvider> appStateProviderProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  /**
   * Stores the thirteen providers unchanged, with no null checks; a null provider surfaces as a
   * NullPointerException only when injectMembers calls get() on it.
   */
  public WalletFragmentMembersInjector(Provider<WalletUiEventHandler> uiEventHandlerProvider,
      Provider<WalletBalanceCardStyleManager> balanceCardStyleManagerProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<BannerClient> bannerClientProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<FeatureNavigator> featureNavigatorProvider, Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<WalletFdsHelper> walletFdsHelperProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<AppStateProvider> appStateProviderProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider) {
    this.uiEventHandlerProvider = uiEventHandlerProvider;
    this.balanceCardStyleManagerProvider = balanceCardStyleManagerProvider;
    this.dynamicThemeApplierProvider = dynamicThemeApplierProvider;
    this.walletEventBusProvider = walletEventBusProvider;
    this.bannerClientProvider = bannerClientProvider;
    this.agePolicyResolverProvider = agePolicyResolverProvider;
    this.appUiReadyProviderProvider = appUiReadyProviderProvider;
    this.featureNavigatorProvider = featureNavigatorProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.walletFdsHelperProvider = walletFdsHelperProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
    this.appStateProviderProvider = appStateProviderProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
  }

  /**
   * Only forwards the same thirteen providers in the same order to the constructor. All thirteen
   * provider types differ, so passing two of them in swapped positions fails to compile.
   */
  public static MembersInjector<WalletFragment> create(
      Provider<WalletUiEventHandler> uiEventHandlerProvider,
      Provider<WalletBalanceCardStyleManager> balanceCardStyleManagerProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<BannerClient> bannerClientProvider,
      Provider<AgePolicyResolver> agePolicyResolverProvider,
      Provider<ReadyStateHolder> appUiReadyProviderProvider,
      Provider<FeatureNavigator> featureNavigatorProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<WalletFdsHelper> walletFdsHelperProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider,
      Provider<AppStateProvider> appStateProviderProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider) {
    return new WalletFragmentMembersInjector(uiEventHandlerProvider, balanceCardStyleManagerProvider, dynamicThemeApplierProvider, walletEventBusProvider, bannerClientProvider, agePolicyResolverProvider, appUiReadyProviderProvider, featureNavigatorProvider, inAppBrowserProvider, walletFdsHelperProvider, uiReloadEventBusProvider, appStateProviderProvider, appCommonPreferenceRepositoryProvider);
  }

  /**
   * Calls get() on each provider exactly once and hands the value to the matching static setter,
   * in constructor order. If a get() throws, the fields after that point keep their prior values
   * and the exception leaves this method.
   */
  @Override
  public void injectMembers(WalletFragment instance) {
    injectWalletUiEventHandler(instance, uiEventHandlerProvider.get());
    injectWalletBalanceCardStyleManager(instance, balanceCardStyleManagerProvider.get());
    injectDynamicThemeApplier(instance, dynamicThemeApplierProvider.get());
    injectWalletEventBus(instance, walletEventBusProvider.get());
    injectBannerClient(instance, bannerClientProvider.get());
    injectAgePolicyResolver(instance, agePolicyResolverProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProviderProvider.get());
    injectFeatureNavigator(instance, featureNavigatorProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectWalletFdsHelper(instance, walletFdsHelperProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
    injectAppStateProvider(instance, appStateProviderProvider.get());
    injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
  }

  /**
   * Static so callers can set this one field without an injector; the value is stored as given,
   * null included, and the annotation records the target field's full name.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.walletUiEventHandler")
  public static void injectWalletUiEventHandler(WalletFragment instance,
      WalletUiEventHandler walletUiEventHandler) {
    instance.walletUiEventHandler = walletUiEventHandler;
  }

  /**
   * Called second in injectMembers with the value from balanceCardStyleManagerProvider; the direct
   * field write needs walletBalanceCardStyleManager to be visible from this package.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.walletBalanceCardStyleManager")
  public static void injectWalletBalanceCardStyleManager(WalletFragment instance,
      WalletBalanceCardStyleManager walletBalanceCardStyleManager) {
    instance.walletBalanceCardStyleManager = walletBalanceCardStyleManager;
  }

  /**
   * Writes dynamicThemeApplier with no check, so a null from the provider would be stored
   * unchanged.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.dynamicThemeApplier")
  public static void injectDynamicThemeApplier(WalletFragment instance,
      DynamicThemeApplier dynamicThemeApplier) {
    instance.dynamicThemeApplier = dynamicThemeApplier;
  }

  /**
   * Like the other setters, it overwrites any value already in walletEventBus, so calling it again
   * replaces the bus.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.walletEventBus")
  public static void injectWalletEventBus(WalletFragment instance,
      WalletEventBus walletEventBus) {
    instance.walletEventBus = walletEventBus;
  }

  /**
   * Sets bannerClient; injectMembers reaches it after the event bus and before agePolicyResolver,
   * following the constructor's parameter order.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.bannerClient")
  public static void injectBannerClient(WalletFragment instance, BannerClient bannerClient) {
    instance.bannerClient = bannerClient;
  }

  /**
   * Overwrites agePolicyResolver each time it runs, so repeated injection of one fragment swaps in
   * whatever the provider returns at that point.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.agePolicyResolver")
  public static void injectAgePolicyResolver(WalletFragment instance,
      AgePolicyResolver agePolicyResolver) {
    instance.agePolicyResolver = agePolicyResolver;
  }

  /**
   * The field is named appUiReadyProvider but holds a ReadyStateHolder; the setter copies the
   * value straight in.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(WalletFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  /**
   * Plain field write with no locking, so it relies on being called from the thread that attaches
   * the fragment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.featureNavigator")
  public static void injectFeatureNavigator(WalletFragment instance,
      FeatureNavigator featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  /**
   * inAppBrowser receives a WebViewNavigator, the same type WalletViewModelFactory takes for its
   * walletUseCase argument.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.inAppBrowser")
  public static void injectInAppBrowser(WalletFragment instance, WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  /**
   * Takes the helper itself rather than a provider, so the caller decides which instance the
   * fragment gets.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.walletFdsHelper")
  public static void injectWalletFdsHelper(WalletFragment instance,
      WalletFdsHelper walletFdsHelper) {
    instance.walletFdsHelper = walletFdsHelper;
  }

  /**
   * Separate from walletEventBus: the fragment gets a UiReloadEventBus in its own field, filled
   * eleventh.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(WalletFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }

  /**
   * The field appStateProvider holds an AppStateProvider value, not a Dagger provider; get() has
   * already been called in injectMembers.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.appStateProvider")
  public static void injectAppStateProvider(WalletFragment instance,
      AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  /**
   * Last assignment; once it returns, all thirteen fields have been written in this pass.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.WalletFragment.appCommonPreferenceRepository")
  public static void injectAppCommonPreferenceRepository(WalletFragment instance,
      AppCommonPreferenceRepository appCommonPreferenceRepository) {
    instance.appCommonPreferenceRepository = appCommonPreferenceRepository;
  }
}
