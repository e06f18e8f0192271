package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import dn0.c_2;

/**
 * Fills two fields of TransportRefundWithdrawalActivity, each from its own provider.
 */
@e_2
@v_2
public final class TransportRefundWithdrawalActivityMembersInjector implements g_2<TransportRefundWithdrawalActivity> {
  public final c_2<ViewModelFactory> viewModelFactoryProvider;

  public final c_2<TransportEventBus> transportEventBusProvider;

  public TransportRefundWithdrawalActivityMembersInjector(
      c_2<ViewModelFactory> viewModelFactoryProvider,
      c_2<TransportEventBus> transportEventBusProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportEventBusProvider = transportEventBusProvider;
  }

  public static g_2<TransportRefundWithdrawalActivity> create(
      c_2<ViewModelFactory> viewModelFactoryProvider,
      c_2<TransportEventBus> transportEventBusProvider) {
    return new TransportRefundWithdrawalActivityMembersInjector(viewModelFactoryProvider, transportEventBusProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalActivity instance) {
    // The view model factory is resolved and assigned before the event bus is requested. If that
    // first get() throws, the event bus provider is never called and the field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTransportEventBus(instance, transportEventBusProvider.get());
  }

  /**
   * Static so that a caller holding a ViewModelFactory can set this one field without an injector
   * instance.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity.viewModelFactory")
  public static void injectViewModelFactory(TransportRefundWithdrawalActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity.transportEventBus")
  public static void injectTransportEventBus(TransportRefundWithdrawalActivity instance,
      TransportEventBus transportEventBus) {
    // The field is assigned directly from this class, so it must not be private.
    instance.transportEventBus = transportEventBus;
  }
}
