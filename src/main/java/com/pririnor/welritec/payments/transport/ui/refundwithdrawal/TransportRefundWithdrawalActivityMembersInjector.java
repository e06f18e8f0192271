/*
 * Supplies a TransportRefundWithdrawalActivity with two fields, viewModelFactory and
 * transportEventBus. injectMembers fetches each value from its own provider and assigns it through
 * a matching static setter, view model factory first, then the event bus. Both providers are fixed
 * when the injector is built, either through the constructor or through create, which does the
 * same thing.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportRefundWithdrawalActivityMembersInjector implements MembersInjector<TransportRefundWithdrawalActivity> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<TransportEventBus> transportEventBusProvider;

  public TransportRefundWithdrawalActivityMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportEventBus> transportEventBusProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportEventBusProvider = transportEventBusProvider;
  }

  public static MembersInjector<TransportRefundWithdrawalActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportEventBus> transportEventBusProvider) {
    return new TransportRefundWithdrawalActivityMembersInjector(viewModelFactoryProvider, transportEventBusProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalActivity instance) {
    // These two statements run in order. If the view model factory provider throws,
    // transportEventBus is left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportEventBus(instance, transportEventBusProvider.get());
  }

  /**
   * Each setter writes one field and touches nothing else, so either can be used alone to set or
   * replace a single dependency without going through the providers.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportRefundWithdrawalActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity.transportEventBus")
  public static void injectTransportEventBus(TransportRefundWithdrawalActivity instance,
      TransportEventBus transportEventBus) {
    instance.transportEventBus = transportEventBus;
  }
}
