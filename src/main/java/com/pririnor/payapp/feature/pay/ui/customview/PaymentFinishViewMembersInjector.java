/*
 * Sets the single appStateProvider field of a PaymentFinishView. The provider is held from
 * construction or create. injectMembers reads it with get on each injection and assigns the result
 * through the static setter, which can also be called alone.
 */
package com.pririnor.payapp.feature.pay.ui.customview;

import com.pririnor.payapp.core.appstate.AppStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PaymentFinishViewMembersInjector implements MembersInjector<PaymentFinishView> {
  /**
   * The name doubles the word Provider because the injected type is itself called
   * AppStateProvider; the view receives the AppStateProvider, not this wrapper.
   */
  public final Provider<AppStateProvider> appStateProviderProvider;

  public PaymentFinishViewMembersInjector(Provider<AppStateProvider> appStateProviderProvider) {
    this.appStateProviderProvider = appStateProviderProvider;
  }

  public static MembersInjector<PaymentFinishView> create(
      Provider<AppStateProvider> appStateProviderProvider) {
    return new PaymentFinishViewMembersInjector(appStateProviderProvider);
  }

  @Override
  public void injectMembers(PaymentFinishView instance) {
    injectAppStateProvider(instance, appStateProviderProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView.appStateProvider")
  public static void injectAppStateProvider(PaymentFinishView instance,
      AppStateProvider appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }
}
