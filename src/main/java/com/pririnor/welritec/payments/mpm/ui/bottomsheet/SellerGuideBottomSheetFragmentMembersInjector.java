package com.pririnor.welritec.payments.mpm.ui.bottomsheet;

import app.browser.InAppBrowser;

import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import inject.MembersInjector;

import provider.Provider2;

/**
 * Fills the two injectable fields of an existing MpmSellerGuideBottomSheetFragment from the
 * providers held here. It does not construct the fragment.
 */
@e_2
@v_2
public final class SellerGuideBottomSheetFragmentMembersInjector implements MembersInjector<MpmSellerGuideBottomSheetFragment> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public final Provider2<InAppBrowser> inAppBrowserProxyProvider;

  public SellerGuideBottomSheetFragmentMembersInjector(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<InAppBrowser> inAppBrowserProxyProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inAppBrowserProxyProvider = inAppBrowserProxyProvider;
  }

  public static MembersInjector<MpmSellerGuideBottomSheetFragment> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider,
      Provider2<InAppBrowser> inAppBrowserProxyProvider) {
    return new SellerGuideBottomSheetFragmentMembersInjector(viewModelFactoryProvider, 
        inAppBrowserProxyProvider);
  }

  /**
   * The annotation names the target field as a plain string that javac does not check, so renaming
   * the fragment's field leaves this string stale.
   */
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

  /**
   * Each provider is asked once per call, and neither value is null-checked before it is stored.
   */
  @Override
  public void injectMembers(MpmSellerGuideBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInAppBrowserProxy(instance, inAppBrowserProxyProvider.get());
  }
}
