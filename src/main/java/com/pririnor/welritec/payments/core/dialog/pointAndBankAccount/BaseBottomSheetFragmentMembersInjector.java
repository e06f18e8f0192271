/*
 * Fills four fields of a WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment: an
 * InAppBrowser, an AnalyticsTracker, a ViewModelFactory and a WelriTecPaymentsCache. The
 * constructor keeps one provider per field. injectMembers() pulls a value from each provider and
 * routes it through a matching static setter, with one assignment per setter. Each static setter
 * can also be called on its own to set a single field.
 */
package com.pririnor.welritec.payments.core.dialog.pointAndBankAccount;

import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

import app.analytics.AnalyticsTracker;

import app.browser.InAppBrowser;

import viewmodel2.ViewModelFactory;

@DaggerGenerated
@QualifierMetadata
public final class BaseBottomSheetFragmentMembersInjector implements MembersInjector<WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment> {
  /**
   * The injector keeps providers rather than values, so each injectMembers() call asks them
   * afresh. Whether that yields the same object every time depends on how each provider was bound.
   */
  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public final Provider<AnalyticsTracker> analyticsContractProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<WelriTecPaymentsCache> memoryRepositoryProvider;

  public BaseBottomSheetFragmentMembersInjector(Provider<InAppBrowser> inAppBrowserProxyProvider,
      Provider<AnalyticsTracker> analyticsContractProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsCache> memoryRepositoryProvider) {
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
    this.analyticsContractProvider = analyticsContractProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.memoryRepositoryProvider = memoryRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, and the arguments go to the
   * constructor in the same order.
   */
  public static MembersInjector<WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment> create(
      Provider<InAppBrowser> inAppBrowserProxyProvider,
      Provider<AnalyticsTracker> analyticsContractProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<WelriTecPaymentsCache> memoryRepositoryProvider) {
    return new BaseBottomSheetFragmentMembersInjector(inAppBrowserProxyProvider, analyticsContractProvider, viewModelFactoryProvider, memoryRepositoryProvider);
  }

  /**
   * Providers are queried and fields set one at a time, in the order browser, analytics,
   * view-model factory, cache. If a provider throws, the fields set before it keep their new
   * values, and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance) {
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
    injectAnalyticsContract(instance, analyticsContractProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The cache value goes into the field named welriTecPaymentsMemoryRepository. The provider and
    // setter names differ from that field name, so match them by type when editing.
    injectWelriTecPaymentsMemoryRepository(instance, memoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.analyticsContract")
  public static void injectAnalyticsContract(
      WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance,
      AnalyticsTracker analyticsContract) {
    instance.analyticsContract = analyticsContract;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(
      WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(
      WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment.welriTecPaymentsMemoryRepository")
  public static void injectWelriTecPaymentsMemoryRepository(
      WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment instance,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository) {
    // Like the other setters, this is a direct assignment with no null check, and a second call
    // replaces the value.
    instance.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
  }
}
