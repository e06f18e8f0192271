/*
 * Builds MembershipDetailViewModel objects for Dagger from eight dependency providers that are
 * kept for the factory's lifetime. get resolves every provider at call time and passes the values
 * to newInstance, which runs the view model constructor. create is a static alias for the
 * constructor. Nothing is cached here, so each get returns a new view model; whether the
 * dependencies themselves are shared depends on how the providers are scoped.
 */
package com.pririnor.payapp.feature.membership.ui.compose.detail;

import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipAndPartnerUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipDetailUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.GetMembershipPointConversionAgreementUseCase;
import com.pririnor.payapp.feature.membership.core.domain.usecase.SyncMembershipPointUseCase;
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipBarcodeUtil;
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler;

import app.membership.url.MembershipUrlBuilder;
import app.webview.nav.WebViewNavigator;

import dagger.internal.Provider;

@dagger.internal.ScopeMetadata
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipDetailViewModelFactory implements dagger.internal.Factory<MembershipDetailViewModel> {
  /**
   * Providers are stored unresolved. Nothing is fetched until get runs, so building the factory
   * creates no use case.
   */
  public final Provider<GetMembershipAndPartnerUseCase> getMembershipAndPartnerUseCaseProvider;

  public final Provider<GetMembershipDetailUseCase> getMembershipDetailUseCaseProvider;

  public final Provider<GetMembershipPointConversionAgreementUseCase> getMembershipPointConversionAgreementUseCaseProvider;

  public final Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider;

  public final Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider;

  /**
   * Supplies the MembershipUrlBuilder that is passed as the constructor's membershipWebPageRouter
   * argument, sixth in order.
   */
  public final Provider<MembershipUrlBuilder> membershipWebPageRouterProvider;

  /**
   * Supplies the WebViewNavigator that is passed as the inAppBrowser argument, seventh in order.
   */
  public final Provider<WebViewNavigator> inAppBrowserProvider;

  public final Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider;

  /**
   * Arguments are assigned to fields one to one, with no checks. A null provider only fails when
   * get calls it.
   */
  public MembershipDetailViewModelFactory(
      Provider<GetMembershipAndPartnerUseCase> getMembershipAndPartnerUseCaseProvider,
      Provider<GetMembershipDetailUseCase> getMembershipDetailUseCaseProvider,
      Provider<GetMembershipPointConversionAgreementUseCase> getMembershipPointConversionAgreementUseCaseProvider,
      Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider,
      Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider,
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    this.getMembershipAndPartnerUseCaseProvider = getMembershipAndPartnerUseCaseProvider;
    this.getMembershipDetailUseCaseProvider = getMembershipDetailUseCaseProvider;
    this.getMembershipPointConversionAgreementUseCaseProvider = getMembershipPointConversionAgreementUseCaseProvider;
    this.syncMembershipPointUseCaseProvider = syncMembershipPointUseCaseProvider;
    this.membershipBarcodeUtilProvider = membershipBarcodeUtilProvider;
    this.membershipWebPageRouterProvider = membershipWebPageRouterProvider;
    this.inAppBrowserProvider = inAppBrowserProvider;
    this.membershipUiEventHandlerProvider = membershipUiEventHandlerProvider;
  }

  @Override
  public MembershipDetailViewModel get() {
    // Java evaluates the eight provider calls left to right, so dependencies are resolved in the
    // listed order. If one call throws, the later providers are not called and no view model is
    // created. For example, if syncMembershipPointUseCaseProvider fails, the first three providers
    // have already run and the last four have not.
    return newInstance(getMembershipAndPartnerUseCaseProvider.get(), getMembershipDetailUseCaseProvider.get(), getMembershipPointConversionAgreementUseCaseProvider.get(), syncMembershipPointUseCaseProvider.get(), membershipBarcodeUtilProvider.get(), membershipWebPageRouterProvider.get(), inAppBrowserProvider.get(), membershipUiEventHandlerProvider.get());
  }

  /**
   * Each call returns a separate factory. Separate factories share only the provider objects
   * passed in.
   */
  public static MembershipDetailViewModelFactory create(
      Provider<GetMembershipAndPartnerUseCase> getMembershipAndPartnerUseCaseProvider,
      Provider<GetMembershipDetailUseCase> getMembershipDetailUseCaseProvider,
      Provider<GetMembershipPointConversionAgreementUseCase> getMembershipPointConversionAgreementUseCaseProvider,
      Provider<SyncMembershipPointUseCase> syncMembershipPointUseCaseProvider,
      Provider<MembershipBarcodeUtil> membershipBarcodeUtilProvider,
      Provider<MembershipUrlBuilder> membershipWebPageRouterProvider,
      Provider<WebViewNavigator> inAppBrowserProvider,
      Provider<MembershipUiEventHandler> membershipUiEventHandlerProvider) {
    return new MembershipDetailViewModelFactory(getMembershipAndPartnerUseCaseProvider, getMembershipDetailUseCaseProvider, getMembershipPointConversionAgreementUseCaseProvider, syncMembershipPointUseCaseProvider, membershipBarcodeUtilProvider, membershipWebPageRouterProvider, inAppBrowserProvider, membershipUiEventHandlerProvider);
  }

  /**
   * Builds the view model directly from ready dependencies without touching any provider. The
   * argument order must match the MembershipDetailViewModel constructor; all eight types differ,
   * so a misordering fails to compile.
   */
  public static MembershipDetailViewModel newInstance(
      GetMembershipAndPartnerUseCase getMembershipAndPartnerUseCase,
      GetMembershipDetailUseCase getMembershipDetailUseCase,
      GetMembershipPointConversionAgreementUseCase getMembershipPointConversionAgreementUseCase,
      SyncMembershipPointUseCase syncMembershipPointUseCase,
      MembershipBarcodeUtil membershipBarcodeUtil, MembershipUrlBuilder membershipWebPageRouter,
      WebViewNavigator inAppBrowser, MembershipUiEventHandler membershipUiEventHandler) {
    return new MembershipDetailViewModel(getMembershipAndPartnerUseCase, getMembershipDetailUseCase, getMembershipPointConversionAgreementUseCase, syncMembershipPointUseCase, membershipBarcodeUtil, membershipWebPageRouter, inAppBrowser, membershipUiEventHandler);
  }
}
