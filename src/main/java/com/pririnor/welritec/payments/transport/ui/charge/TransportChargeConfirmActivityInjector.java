/*
 * Sets the single viewModelFactory field of TransportChargeConfirmActivity from a Dagger provider.
 * injectMembers reads the provider on each call and passes the result to a static setter, which
 * other code can also call directly with its own factory.
 */
package com.pririnor.welritec.payments.transport.ui.charge;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.internal.Provider;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TransportChargeConfirmActivityInjector implements MembersInjector<TransportChargeConfirmActivity> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportChargeConfirmActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportChargeConfirmActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportChargeConfirmActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportChargeConfirmActivity instance) {
    // The provider is consulted only here, so constructing the injector does not produce a view
    // model factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportChargeConfirmActivity instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write, so the activity's viewModelFactory must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
