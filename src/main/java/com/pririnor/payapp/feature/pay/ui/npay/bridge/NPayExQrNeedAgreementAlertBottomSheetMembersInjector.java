/*
 * Fills the one injected field of NPayExQrNeedAgreementAlertBottomSheetFragment, its API router
 * facade. The constructor and create store the provider, and injectMembers reads it once per call
 * and passes the value to a static setter that writes the field directly.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import apiroute2.ApiRouterFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NPayExQrNeedAgreementAlertBottomSheetMembersInjector implements MembersInjector<NPayExQrNeedAgreementAlertBottomSheetFragment> {
  public final Provider<ApiRouterFacade> appBaseApiRouterProvider;

  public NPayExQrNeedAgreementAlertBottomSheetMembersInjector(
      Provider<ApiRouterFacade> appBaseApiRouterProvider) {
    this.appBaseApiRouterProvider = appBaseApiRouterProvider;
  }

  public static MembersInjector<NPayExQrNeedAgreementAlertBottomSheetFragment> create(
      Provider<ApiRouterFacade> appBaseApiRouterProvider) {
    return new NPayExQrNeedAgreementAlertBottomSheetMembersInjector(appBaseApiRouterProvider);
  }

  @Override
  public void injectMembers(NPayExQrNeedAgreementAlertBottomSheetFragment instance) {
    // One get per call; whether repeated injections share a facade depends on the provider's
    // scope.
    injectAppBaseApiRouterAccessor(instance, appBaseApiRouterProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetFragment.appBaseApiRouterAccessor")
  public static void injectAppBaseApiRouterAccessor(
      NPayExQrNeedAgreementAlertBottomSheetFragment instance, ApiRouterFacade appBaseApiRouterAccessor) {
    // A plain assignment with no null check, so the provider's result is stored as is.
    instance.appBaseApiRouterAccessor = appBaseApiRouterAccessor;
  }
}
