/*
 * Fills the seventeen injected fields of an MpmPaymentFragment. Each field has a Provider kept by
 * this injector and a static inject method that assigns one value to the fragment's field of the
 * same name. injectMembers resolves all seventeen providers and routes each value through its
 * inject method. create and the constructor take the providers in one fixed order, and
 * injectMembers writes the fields in that same order.
 */
package com.pririnor.welritec.payments.mpm.ui;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository;
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider;
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory;
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider;
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder;
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastClient;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import app.analytics.AnalyticsTracker;
import app.browser.InAppBrowser;
import app.mpm.alipay.MpmPaymentSdkResult;
import app.scope.AppCoroutineScope;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import cookie.CookieManager2;

import welritec.account.BankAccountStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@QualifierMetadata
public final class MpmPaymentFragmentMembersInjector implements MembersInjector<MpmPaymentFragment> {
  /**
   * Each Provider field is resolved only inside injectMembers. The fields are public and final, so
   * they are fixed once the injector is built.
   */
  public final Provider<ViewModelFactory> viewModelFactory;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Field names here copy the fragment's fields, not the types they hold. inAppBrowserProxy
   * supplies an InAppBrowser, bankAccountContract a BankAccountStore, mpmUiDelegator an
   * MpmDisplay, and analyticsContract an AnalyticsTracker.
   */
  public final Provider<InAppBrowser> inAppBrowserProxy;

  /**
   * The field name follows the fragment's own field, not the type: it holds a WelriTecPaymentsCache.
   */
  public final Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepository;

  public final Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepository;

  public final Provider<BankAccountStore> bankAccountContract;

  public final Provider<WelriTecApiPhase> apiPhase;

  public final Provider<MpmDisplay> mpmUiDelegator;

  public final Provider<WelriTecPaymentsDeviceScreenSecureProvider> deviceScreenSecureProvider;

  public final Provider<AnalyticsTracker> analyticsContract;

  /**
   * Supplies a Kotlin function that receives an MpmPaymentSdkResult and returns Unit. The ? super
   * bound lets a function written for any supertype of MpmPaymentSdkResult be bound here.
   */
  public final Provider<Function1<? super MpmPaymentSdkResult, Unit>> mpmResultCallback;

  /**
   * Holds a WelriTecPaymentsPointJobFactory even though it is named as a refresher.
   * applicationScope likewise holds an AppCoroutineScope.
   */
  public final Provider<WelriTecPaymentsPointJobFactory> welriTecPaymentsPointRefresher;

  public final Provider<AppCoroutineScope> applicationScope;

  public final Provider<WelriTecAlipayDecoder> alipayDecoder;

  public final Provider<CookieManager2> cookieManager;

  public final Provider<MpmStackableToastClient> stackableToastClient;

  public final Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider;

  /**
   * Keeps the seventeen providers without resolving any, so building the injector touches no
   * dependency. A null provider is only detected when injectMembers calls get() on it.
   */
  public MpmPaymentFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactory,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InAppBrowser> inAppBrowserProxy,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepository,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepository,
      Provider<BankAccountStore> bankAccountContract, Provider<WelriTecApiPhase> apiPhase,
      Provider<MpmDisplay> mpmUiDelegator,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> deviceScreenSecureProvider,
      Provider<AnalyticsTracker> analyticsContract,
      Provider<Function1<? super MpmPaymentSdkResult, Unit>> mpmResultCallback,
      Provider<WelriTecPaymentsPointJobFactory> welriTecPaymentsPointRefresher,
      Provider<AppCoroutineScope> applicationScope, Provider<WelriTecAlipayDecoder> alipayDecoder,
      Provider<CookieManager2> cookieManager,
      Provider<MpmStackableToastClient> stackableToastClient,
      Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider) {
    // Assignments mirror the parameter list one to one. Adding a dependency means a new field, a
    // new parameter here and in create, a new inject method and a new line in injectMembers.
    this.viewModelFactory = viewModelFactory;
    this.dispatcherProvider = dispatcherProvider;
    this.inAppBrowserProxy = inAppBrowserProxy;
    this.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
    this.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
    this.bankAccountContract = bankAccountContract;
    this.apiPhase = apiPhase;
    this.mpmUiDelegator = mpmUiDelegator;
    this.deviceScreenSecureProvider = deviceScreenSecureProvider;
    this.analyticsContract = analyticsContract;
    this.mpmResultCallback = mpmResultCallback;
    this.welriTecPaymentsPointRefresher = welriTecPaymentsPointRefresher;
    this.applicationScope = applicationScope;
    this.alipayDecoder = alipayDecoder;
    this.cookieManager = cookieManager;
    this.stackableToastClient = stackableToastClient;
    this.fdsTrackingInfoProvider = fdsTrackingInfoProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface. Every
   * parameter is a Provider of a distinct type, so providers passed in the wrong order fail to
   * compile instead of landing in the wrong field.
   */
  public static MembersInjector<MpmPaymentFragment> create(
      Provider<ViewModelFactory> viewModelFactory,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<InAppBrowser> inAppBrowserProxy,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepository,
      Provider<WelriTecPaymentsPreferencesRepository> welriTecPaymentsPreferencesRepository,
      Provider<BankAccountStore> bankAccountContract, Provider<WelriTecApiPhase> apiPhase,
      Provider<MpmDisplay> mpmUiDelegator,
      Provider<WelriTecPaymentsDeviceScreenSecureProvider> deviceScreenSecureProvider,
      Provider<AnalyticsTracker> analyticsContract,
      Provider<Function1<? super MpmPaymentSdkResult, Unit>> mpmResultCallback,
      Provider<WelriTecPaymentsPointJobFactory> welriTecPaymentsPointRefresher,
      Provider<AppCoroutineScope> applicationScope, Provider<WelriTecAlipayDecoder> alipayDecoder,
      Provider<CookieManager2> cookieManager,
      Provider<MpmStackableToastClient> stackableToastClient,
      Provider<WelriTecPaymentsFdsTrackingInfoProvider> fdsTrackingInfoProvider) {
    return new MpmPaymentFragmentMembersInjector(viewModelFactory, dispatcherProvider, inAppBrowserProxy, welriTecPaymentsMemoryRepository, welriTecPaymentsPreferencesRepository, bankAccountContract, apiPhase, mpmUiDelegator, deviceScreenSecureProvider, analyticsContract, mpmResultCallback, welriTecPaymentsPointRefresher, applicationScope, alipayDecoder, cookieManager, stackableToastClient, fdsTrackingInfoProvider);
  }

  /**
   * Writes straight into the fragment's field, so MpmPaymentFragment.alipayDecoder must stay
   * non-private and keep this name, matching the string in the annotation. The same holds for
   * every inject method in this class.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.alipayDecoder")
  public static void injectAlipayDecoder(MpmPaymentFragment instance,
      WelriTecAlipayDecoder alipayDecoder) {
    instance.alipayDecoder = alipayDecoder;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.analyticsContract")
  public static void injectAnalyticsContract(MpmPaymentFragment instance,
      AnalyticsTracker analyticsContract) {
    instance.analyticsContract = analyticsContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.apiPhase")
  public static void injectApiPhase(MpmPaymentFragment instance, WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.applicationScope")
  public static void injectApplicationScope(MpmPaymentFragment instance,
      AppCoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.bankAccountContract")
  public static void injectBankAccountContract(MpmPaymentFragment instance,
      BankAccountStore bankAccountContract) {
    instance.bankAccountContract = bankAccountContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.cookieManager")
  public static void injectCookieManager(MpmPaymentFragment instance, CookieManager2 cookieManager) {
    instance.cookieManager = cookieManager;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.deviceScreenSecureProvider")
  public static void injectDeviceScreenSecureProvider(MpmPaymentFragment instance,
      WelriTecPaymentsDeviceScreenSecureProvider deviceScreenSecureProvider) {
    instance.deviceScreenSecureProvider = deviceScreenSecureProvider;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.dispatcherProvider")
  public static void injectDispatcherProvider(MpmPaymentFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.fdsTrackingInfoProvider")
  public static void injectFdsTrackingInfoProvider(MpmPaymentFragment instance,
      WelriTecPaymentsFdsTrackingInfoProvider fdsTrackingInfoProvider) {
    instance.fdsTrackingInfoProvider = fdsTrackingInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(MpmPaymentFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  /**
   * Stores the callback as given; nothing in this class invokes it.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.mpmResultCallback")
  public static void injectMpmResultCallback(MpmPaymentFragment instance,
      Function1<? super MpmPaymentSdkResult, Unit> mpmResultCallback) {
    instance.mpmResultCallback = mpmResultCallback;
  }

  /**
   * Takes an MpmDisplay, so whatever MpmDisplay the bound provider yields ends up in
   * mpmUiDelegator.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmPaymentFragment instance, MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.welriTecPaymentsMemoryRepository")
  public static void injectWelriTecPaymentsMemoryRepository(MpmPaymentFragment instance,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository) {
    instance.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.welriTecPaymentsPointRefresher")
  public static void injectWelriTecPaymentsPointRefresher(MpmPaymentFragment instance,
      WelriTecPaymentsPointJobFactory welriTecPaymentsPointRefresher) {
    instance.welriTecPaymentsPointRefresher = welriTecPaymentsPointRefresher;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.welriTecPaymentsPreferencesRepository")
  public static void injectWelriTecPaymentsPreferencesRepository(MpmPaymentFragment instance,
      WelriTecPaymentsPreferencesRepository welriTecPaymentsPreferencesRepository) {
    instance.welriTecPaymentsPreferencesRepository = welriTecPaymentsPreferencesRepository;
  }

  /**
   * Sits after the welriTec methods rather than in name order. Its position has no effect, since
   * injectMembers alone sets the call order.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.stackableToastClient")
  public static void injectStackableToastClient(MpmPaymentFragment instance,
      MpmStackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmPaymentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calls get() on each provider exactly once for this instance and assigns the result
   * immediately. A failure in one get() therefore leaves the fields after it unwritten, while
   * those before keep their new values.
   */
  @Override
  public void injectMembers(MpmPaymentFragment instance) {
    // Nothing in this method reads a field back, so the order of these writes matters only if a
    // provider's get() has side effects of its own.
    injectViewModelFactory(instance, viewModelFactory.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectInAppBrowserProxy(instance, inAppBrowserProxy.get());
    injectWelriTecPaymentsMemoryRepository(instance, welriTecPaymentsMemoryRepository.get());
    injectWelriTecPaymentsPreferencesRepository(instance, welriTecPaymentsPreferencesRepository.get());
    injectBankAccountContract(instance, bankAccountContract.get());
    // apiPhase is injected into both this fragment and MpmPaymentActivity through separate
    // providers; whether they share one WelriTecApiPhase depends on its binding.
    injectApiPhase(instance, apiPhase.get());
    injectMpmUiDelegator(instance, mpmUiDelegator.get());
    injectDeviceScreenSecureProvider(instance, deviceScreenSecureProvider.get());
    injectAnalyticsContract(instance, analyticsContract.get());
    // Resolves the callback provider to a single Function1 for this fragment. A fragment already
    // injected keeps that function even if the provider would later yield another.
    injectMpmResultCallback(instance, mpmResultCallback.get());
    injectWelriTecPaymentsPointRefresher(instance, welriTecPaymentsPointRefresher.get());
    injectApplicationScope(instance, applicationScope.get());
    injectAlipayDecoder(instance, alipayDecoder.get());
    injectCookieManager(instance, cookieManager.get());
    // The fragment receives an MpmStackableToastClient, while MpmPaymentActivity receives an
    // MpmStackableToastHost; the toast package's factories build both from a ViewModelFactory.
    injectStackableToastClient(instance, stackableToastClient.get());
    // After this last write all seventeen fields are set. Code that reads one of them before it is
    // written here sees whatever the fragment held before injection.
    injectFdsTrackingInfoProvider(instance, fdsTrackingInfoProvider.get());
  }
}
