/*
 * A Dagger members injector that fills the single appBaseApiRouterAccessor field of an
 * OpenBankingAgreementView with an ApiRouterFacade. The provider is stored at construction. Each
 * injectMembers() call asks it for a value and passes that to the static helper, which just
 * assigns the field.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import apiroute2.ApiRouterFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OpenBankingAgreementViewMembersInjector implements MembersInjector<OpenBankingAgreementView> {
  public final Provider<ApiRouterFacade> appBaseApiRouterProvider;

  public OpenBankingAgreementViewMembersInjector(
      Provider<ApiRouterFacade> appBaseApiRouterProvider) {
    this.appBaseApiRouterProvider = appBaseApiRouterProvider;
  }

  public static MembersInjector<OpenBankingAgreementView> create(
      Provider<ApiRouterFacade> appBaseApiRouterProvider) {
    return new OpenBankingAgreementViewMembersInjector(appBaseApiRouterProvider);
  }

  @Override
  public void injectMembers(OpenBankingAgreementView instance) {
    injectAppBaseApiRouterAccessor(instance, appBaseApiRouterProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView.appBaseApiRouterAccessor")
  public static void injectAppBaseApiRouterAccessor(OpenBankingAgreementView instance,
      ApiRouterFacade appBaseApiRouterAccessor) {
    // The value is stored as given, with no null check; a later call on the same view overwrites
    // it.
    instance.appBaseApiRouterAccessor = appBaseApiRouterAccessor;
  }
}
