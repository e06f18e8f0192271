/*
 * Fills the viewModelFactory and inAppBrowserProxy fields of an already constructed
 * MpmSellerGuideBottomSheetFragment from two Dagger providers. The constructor and create only
 * store the providers, and nothing is fetched until injectMembers runs. injectMembers then pulls
 * one value from each provider and hands it to the matching static setter. The static setters can
 * also be called alone, with values the caller chooses, without going through the providers.
 */
package com.pririnor.welritec.payments.mpm.ui.bottomsheet;

import app.browser.InAppBrowser;

import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SellerGuideBottomSheetFragmentMembersInjector implements MembersInjector<MpmSellerGuideBottomSheetFragment> {
  /**
   * Kept for the injector's whole lifetime and queried once per injectMembers call, so each
   * fragment injected gets whatever this provider returns at that moment.
   */
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<InAppBrowser> inAppBrowserProxyProvider;

  public SellerGuideBottomSheetFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<MpmSellerGuideBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InAppBrowser> inAppBrowserProxyProvider) {
    return new SellerGuideBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        inAppBrowserProxyProvider);
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.bottomsheet.MpmSellerGuideBottomSheetFragment.inAppBrowserProxy")
  public static void injectInAppBrowserProxy(MpmSellerGuideBottomSheetFragment instance,
      InAppBrowser inAppBrowserProxy) {
    instance.inAppBrowserProxy = inAppBrowserProxy;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.mpm.ui.bottomsheet.MpmSellerGuideBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MpmSellerGuideBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MpmSellerGuideBottomSheetFragment instance) {
    // The factory is written before the browser. If the first get() throws, neither field is
    // written; if the second throws, viewModelFactory is already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }
}
