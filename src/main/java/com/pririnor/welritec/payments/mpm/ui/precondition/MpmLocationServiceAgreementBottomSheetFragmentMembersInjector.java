/*
 * Writes five dependencies into an existing MpmLocationServiceAgreementBottomSheetFragment: a view
 * model factory, an MpmDisplay, a WelriTecApiPhase, a WelriTecPaymentsCache and an InAppBrowser.
 * The five providers are stored at construction. injectMembers reads each one once per call and
 * passes the result to the matching static method, which assigns a field on the fragment directly.
 * Nothing here keeps a resolved value, so whether two fragments share a cache or browser instance
 * is settled entirely by the providers.
 */
package com.pririnor.welritec.payments.mpm.ui.precondition;

import app.browser.InAppBrowser;

import com.pririnor.welritec.core.support.WelriTecApiPhase;
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache;
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay;
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MpmLocationServiceAgreementBottomSheetFragmentMembersInjector implements MembersInjector<MpmLocationServiceAgreementBottomSheetFragment> {
  /**
   * Read first in injectMembers, so its value is on the fragment before any other dependency is
   * fetched.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<MpmDisplay> mpmUiDelegatorProvider;

  public final Provider<WelriTecApiPhase> apiPhaseProvider;

  /**
   * This is the fourth constructor argument. Anyone building this injector by hand must pass the
   * cache provider in this position, after the phase provider and before the browser provider.
   */
  public final Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider;

  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public MpmLocationServiceAgreementBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    // These are plain assignments. A null provider passed here is not detected until injectMembers
    // calls get() on it, which then throws NullPointerException.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mpmUiDelegatorProvider = mpmUiDelegatorProvider;
    this.apiPhaseProvider = apiPhaseProvider;
    this.welriTecPaymentsMemoryRepositoryProvider = welriTecPaymentsMemoryRepositoryProvider;
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  /**
   * Takes the same five providers in the same order as the constructor and forwards them
   * unchanged.
   */
  public static MembersInjector<MpmLocationServiceAgreementBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MpmDisplay> mpmUiDelegatorProvider,
      Provider<WelriTecApiPhase> apiPhaseProvider,
      Provider<WelriTecPaymentsCache> welriTecPaymentsMemoryRepositoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    return new MpmLocationServiceAgreementBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        mpmUiDelegatorProvider, apiPhaseProvider, welriTecPaymentsMemoryRepositoryProvider, inAppBrowserProxyProvider);
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment.apiPhase")
  public static void injectApiPhase(MpmLocationServiceAgreementBottomSheetFragment instance,
      WelriTecApiPhase apiPhase) {
    instance.apiPhase = apiPhase;
  }

  /**
   * Stores the browser as given, with no null check, so a null provider result leaves the fragment
   * with a null inAppBrowserProxy.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(MpmLocationServiceAgreementBottomSheetFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment.mpmUiDelegator")
  public static void injectMpmUiDelegator(MpmLocationServiceAgreementBottomSheetFragment instance,
      MpmDisplay mpmUiDelegator) {
    instance.mpmUiDelegator = mpmUiDelegator;
  }

  /**
   * The field is named welriTecPaymentsMemoryRepository although its type is WelriTecPaymentsCache.
   * The annotation string has to match the field name, not the type.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment.welriTecPaymentsMemoryRepository")
  public static void injectWelriTecPaymentsMemoryRepository(MpmLocationServiceAgreementBottomSheetFragment instance,
      WelriTecPaymentsCache welriTecPaymentsMemoryRepository) {
    instance.welriTecPaymentsMemoryRepository = welriTecPaymentsMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmLocationServiceAgreementBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MpmLocationServiceAgreementBottomSheetFragment instance) {
    // Writes happen in this order: factory, display, phase, cache, browser. Each get() runs just
    // before its setter, so if, say, the cache provider fails, factory, display and phase are set
    // while cache and browser are untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMpmUiDelegator(instance, mpmUiDelegatorProvider.get());
    injectApiPhase(instance, apiPhaseProvider.get());
    injectWelriTecPaymentsMemoryRepository(instance, welriTecPaymentsMemoryRepositoryProvider.get());
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }
}
