/*
 * Fills the apiRouterAccessor field of an NPayAgreementView with an ApiRouterFacade taken from a
 * stored provider. injectMembers asks the provider for a value on every call and hands it to the
 * static injectApiRouterAccessor, which is public and can also set the field directly.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import app.validator.ApiRouterQualifier;

import apiroute2.ApiRouterFacade;

@QualifierMetadata("com.pririnor.payapp.feature.pay.core.di.PayModule")
@DaggerGenerated
public final class NPayAgreementView_MembersInjector implements MembersInjector<NPayAgreementView> {
  public final Provider<ApiRouterFacade> apiRouterAccessorProvider;

  public NPayAgreementView_MembersInjector(
      Provider<ApiRouterFacade> apiRouterAccessorProvider) {
    this.apiRouterAccessorProvider = apiRouterAccessorProvider;
  }

  public static MembersInjector<NPayAgreementView> create(
      Provider<ApiRouterFacade> apiRouterAccessorProvider) {
    return new NPayAgreementView_MembersInjector(apiRouterAccessorProvider);
  }

  @Override
  public void injectMembers(NPayAgreementView instance) {
    // get() runs once per injected view, so the binding's scoping decides whether several views
    // share one facade.
    injectApiRouterAccessor(instance, apiRouterAccessorProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView.apiRouterAccessor")
  @ApiRouterQualifier
  public static void injectApiRouterAccessor(NPayAgreementView instance,
      ApiRouterFacade apiRouterAccessor) {
    // This is a plain field write, so the field must not be private, and a second call replaces
    // the first value.
    instance.apiRouterAccessor = apiRouterAccessor;
  }
}
