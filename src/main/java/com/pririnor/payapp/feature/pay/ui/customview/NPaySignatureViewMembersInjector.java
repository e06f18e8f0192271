/*
 * Sets the appBaseApiRouterAccessor field of an NPaySignatureView to an ApiRouterFacade. The
 * provider is stored at construction or through create. injectMembers asks it for a value with get
 * on each call before handing that value to the static setter, which writes the field directly.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import apiroute2.ApiRouterFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class NPaySignatureViewMembersInjector implements MembersInjector<NPaySignatureView> {
  public final Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider;

  public NPaySignatureViewMembersInjector(
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    this.appBaseApiRouterAccessorProvider = appBaseApiRouterAccessorProvider;
  }

  public static MembersInjector<NPaySignatureView> create(
      Provider<ApiRouterFacade> appBaseApiRouterAccessorProvider) {
    return new NPaySignatureViewMembersInjector(appBaseApiRouterAccessorProvider);
  }

  @Override
  public void injectMembers(NPaySignatureView instance) {
    // If the provider throws here, the field is left untouched, since the setter runs only after
    // get returns.
    injectAppBaseApiRouterAccessor(instance, appBaseApiRouterAccessorProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView.appBaseApiRouterAccessor")
  public static void injectAppBaseApiRouterAccessor(NPaySignatureView instance,
      ApiRouterFacade appBaseApiRouterAccessor) {
    instance.appBaseApiRouterAccessor = appBaseApiRouterAccessor;
  }

}
