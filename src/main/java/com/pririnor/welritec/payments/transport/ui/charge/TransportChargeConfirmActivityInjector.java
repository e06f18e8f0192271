package com.pririnor.welritec.payments.transport.ui.charge;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import provider.Provider2;
import injection.MembersInjector;

/**
 * Injects only the view model factory into TransportChargeConfirmActivity.
 */
@e_2
@v_2
public final class TransportChargeConfirmActivityInjector implements MembersInjector<TransportChargeConfirmActivity> {
  public final Provider2<ViewModelFactory> viewModelFactoryProvider;

  public TransportChargeConfirmActivityInjector(Provider2<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportChargeConfirmActivity> create(
      Provider2<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportChargeConfirmActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportChargeConfirmActivity instance) {
    // get() is called once per injectMembers call, and the result is assigned without a null
    // check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportChargeConfirmActivity instance,
      ViewModelFactory viewModelFactory) {
    // The field is written from outside its class, so in TransportChargeConfirmActivity it can be
    // neither private nor final.
    instance.viewModelFactory = viewModelFactory;
  }
}
