/*
 * Fills the injected fields of an MpmCameraFragment from fourteen providers. The constructor, or
 * create, stores the providers. injectMembers then asks each provider for one value and passes it
 * to a matching static setter, which writes straight to the fragment's field. The setters can also
 * be called alone to set a single field. Two providers share the type ApiRouterFacade and are told
 * apart only by the qualifier annotations on their setters, so their position in every argument
 * list matters.
 */
package com.pririnor.payapp.feature.lens.ui;

import app.info.AppInfo2;
import app.di.factory.DispatcherProvider;
import app.di.providers.PayAppCountryMediator;
import app.webview.nav.WebViewNavigator;
import mpm.MpmApiRouter;
import pay.PayApiRouter;
import apiroute2.ApiRouterFacade;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.core.appstate.AppStateProvider;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import coroutine.AppCoroutineScope;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import di.provider.DynamicThemeApplier;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata({
    "com.pririnor.payapp.feature.lens.core.validator.di.MpmModule",
    "com.pririnor.payapp.feature.pay.core.di.PayModule"
})
public final class MpmCameraFragmentMembersInjector implements MembersInjector<MpmCameraFragment> {
  public final Provider<PermissionGranter> permissionGranterProvider;

  public final Provider<DynamicThemeApplier> dynamicThemeApplierProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  // Supplies the router bound under the MpmApiRouter qualifier. It has the same type as the field
  // below, so the compiler cannot catch the two being swapped.
  public final Provider<ApiRouterFacade> mpmApiRouterAccessorProvider;

  // Supplies the router bound under the PayApiRouter qualifier; see the note on the field above.
  public final Provider<ApiRouterFacade> payApiRouterAccessorProvider;

  public final Provider<AppStateProvider> appStateProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final Provider<AppInfo2> coreAppConfigProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<AppCoroutineScope> applicationScopeProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  // Takes the providers in one fixed order that create mirrors. Because both ApiRouterFacade
  // parameters have the same type, passing them the other way round still compiles but leaves the
  // fragment's mpm and pay router fields crossed.
  public MpmCameraFragmentMembersInjector(Provider<PermissionGranter> permissionGranterProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiRouterFacade> mpmApiRouterAccessorProvider,
      Provider<ApiRouterFacade> payApiRouterAccessorProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    this.permissionGranterProvider = permissionGranterProvider;
    this.dynamicThemeApplierProvider = dynamicThemeApplierProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mpmApiRouterAccessorProvider = mpmApiRouterAccessorProvider;
    this.payApiRouterAccessorProvider = payApiRouterAccessorProvider;
    this.appStateProvider = appStateProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.coreAppConfigProvider = coreAppConfigProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    // No provider is checked for null here. A missing provider only shows up when injectMembers
    // calls its get().
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
  }

  // Returns the injector behind MembersInjector, so callers see only that type. The argument order must match
  // the constructor's.
  public static MembersInjector<MpmCameraFragment> create(
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ApiRouterFacade> mpmApiRouterAccessorProvider,
      Provider<ApiRouterFacade> payApiRouterAccessorProvider,
      Provider<AppStateProvider> appStateProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<AppInfo2> coreAppConfigProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider) {
    return new MpmCameraFragmentMembersInjector(permissionGranterProvider, dynamicThemeApplierProvider, dispatcherProvider, mpmApiRouterAccessorProvider, payApiRouterAccessorProvider, appStateProvider, inAppBrowserProvider, welriTecAppInfoProvider, welriTecAuthInfoProvider, coreAppConfigProvider, payAppCountryMediatorProvider, paymentEventBusProvider, applicationScopeProvider, paymentInMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(MpmCameraFragment instance) {
    // Fields are set one after another in this order, with get() called once per provider per
    // injection. Injecting the same fragment twice overwrites every field with freshly requested
    // values. If a provider throws, the run stops with the earlier fields already set.
    injectPermissionGranter(instance, permissionGranterProvider.get());
    injectDynamicThemeApplier(instance, dynamicThemeApplierProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    // The mpm router goes to mpmApiRouterAccessor and the pay router to payApiRouterAccessor; this
    // pairing rests only on the constructor argument order.
    injectMpmApiRouterAccessor(instance, mpmApiRouterAccessorProvider.get());
    injectPayApiRouterAccessor(instance, payApiRouterAccessorProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectInAppBrowser(instance, inAppBrowserProvider.get());
    injectWelriTecAppInfo(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfo(instance, welriTecAuthInfoProvider.get());
    injectCoreAppConfig(instance, coreAppConfigProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
  }

  // Each static setter assigns a fragment field directly, so that field must stay visible to this
  // package. The string in InjectedFieldSignature names the field and has to change if the field
  // is renamed or moved.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.permissionGranter")
  public static void injectPermissionGranter(MpmCameraFragment instance,
      PermissionGranter permissionGranter) {
    instance.permissionGranter = permissionGranter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.dynamicThemeApplier")
  public static void injectDynamicThemeApplier(MpmCameraFragment instance,
      DynamicThemeApplier dynamicThemeApplier) {
    instance.dynamicThemeApplier = dynamicThemeApplier;
  }

  // The setter is named injectDispatcher but writes the fragment's dispatcherProvider field, as
  // its signature string records.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.dispatcherProvider")
  public static void injectDispatcher(MpmCameraFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // The MpmApiRouter annotation marks which qualified binding this setter stands for; it does not
  // change what the assignment does at run time.
  @MpmApiRouter
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.mpmApiRouterAccessor")
  public static void injectMpmApiRouterAccessor(MpmCameraFragment instance,
      ApiRouterFacade mpmApiRouterAccessor) {
    instance.mpmApiRouterAccessor = mpmApiRouterAccessor;
  }

  // Carries PayApiRouter for the same reason; the order of the two annotations here has no effect.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.payApiRouterAccessor")
  @PayApiRouter
  public static void injectPayApiRouterAccessor(MpmCameraFragment instance,
      ApiRouterFacade payApiRouterAccessor) {
    instance.payApiRouterAccessor = payApiRouterAccessor;
  }

  // Here appStateProvider is an AppStateProvider value written into a field of that name, not a
  // Dagger provider; the same holds for the welriTec fields below.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.appStateProvider")
  public static void injectAppState(MpmCameraFragment instance, AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.inAppBrowser")
  public static void injectInAppBrowser(MpmCameraFragment instance,
      WebViewNavigator inAppBrowser) {
    instance.inAppBrowser = inAppBrowser;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfo(MpmCameraFragment instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfo(MpmCameraFragment instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.coreAppConfig")
  public static void injectCoreAppConfig(MpmCameraFragment instance, AppInfo2 coreAppConfig) {
    instance.coreAppConfig = coreAppConfig;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(MpmCameraFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.paymentEventBus")
  public static void injectPaymentEventBus(MpmCameraFragment instance,
      PaymentEventBus paymentEventBus) {
    instance.paymentEventBus = paymentEventBus;
  }

  // Like every setter here, it makes no null check, so a null value from the provider is stored as
  // it is.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.applicationScope")
  public static void injectApplicationScope(MpmCameraFragment instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  // This is the last field in the injection order. A new fragment field needs a provider field, a
  // constructor and create parameter, a line in injectMembers and a setter like this one.
  @InjectedFieldSignature("com.pririnor.payapp.feature.lens.ui.MpmCameraFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(MpmCameraFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }
}
