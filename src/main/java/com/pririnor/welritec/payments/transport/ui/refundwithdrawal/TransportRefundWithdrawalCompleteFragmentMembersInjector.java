package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import dn0.c_2;

/**
 * Only the event bus is injected into TransportRefundWithdrawalCompleteFragment.
 */
@e_2
@v_2
public final class TransportRefundWithdrawalCompleteFragmentMembersInjector implements g_2<TransportRefundWithdrawalCompleteFragment> {
  public final c_2<TransportEventBus> transportEventBusProvider;

  public TransportRefundWithdrawalCompleteFragmentMembersInjector(
      c_2<TransportEventBus> transportEventBusProvider) {
    // The provider is stored without a null check. A null provider only fails, with a
    // NullPointerException, on the first injectMembers call.
    this.transportEventBusProvider = transportEventBusProvider;
  }

  public static g_2<TransportRefundWithdrawalCompleteFragment> create(
      c_2<TransportEventBus> transportEventBusProvider) {
    return new TransportRefundWithdrawalCompleteFragmentMembersInjector(transportEventBusProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalCompleteFragment instance) {
    injectTransportEventBus(instance, transportEventBusProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragment.transportEventBus")
  public static void injectTransportEventBus(
      TransportRefundWithdrawalCompleteFragment instance, TransportEventBus transportEventBus) {
    // The field is assigned from another class in the package, so it cannot be private.
    instance.transportEventBus = transportEventBus;
  }
}
