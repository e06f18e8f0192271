/*
 * Builds MembershipMainViewModel objects for Dagger from three stored providers. get fetches the
 * dependencies and newInstance calls the constructor; create is a static alias for the
 * constructor. The factory keeps no state beyond the providers, so each get returns a fresh view
 * model.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main;

import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler;

import app.membership.url.MembershipUrlBuilder;
import app.webview.nav.WebViewNavigator;

import dagger.internal.Provider;

/**
 * Each get() call resolves all three providers at that moment and passes their values to the MembershipMainViewModel
 * constructor in declared order.
 */
@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipMainViewModelFactory implements dagger.internal.Factory<MembershipMainViewModel> {
  public final Provider<MembershipUrlBuilder> membershipWebPageRouterProvider;

  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider;

  /**
   * Stores the providers without calling them. A null provider shows up only as an exception
   * inside get.
   */
  public MembershipMainViewModelFactory(
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    this.membershipWebPageRouterProvider = membershipWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.membershipUiEventHandlerProvider = membershipUiEventHandlerProvider;
  }

  @Override
  public MembershipMainViewModel get() {
    // If a provider throws, the providers after it are not called and no view model is built. For
    // example, a failing inAppBrowserProvider means only membershipWebPageRouterProvider has run.
    return newInstance(membershipWebPageRouterProvider.get(), inAppBrowserProvider.get(), membershipUiEventHandlerProvider.get());
  }

  public static MembershipMainViewModelFactory create(
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    return new MembershipMainViewModelFactory(membershipWebPageRouterProvider, inAppBrowserProvider, membershipUiEventHandlerProvider);
  }

  /**
   * Uses ready values and touches no provider. The three parameter types differ, so a reordering
   * mistake fails to compile.
   */
  public static MembershipMainViewModel newInstance(MembershipUrlBuilder membershipWebPageRouter,
      WebViewNavigator inAppBrowser, MembershipUiEventHandler membershipUiEventHandler) {
    return new MembershipMainViewModel(membershipWebPageRouter, inAppBrowser, membershipUiEventHandler);
  }
}
