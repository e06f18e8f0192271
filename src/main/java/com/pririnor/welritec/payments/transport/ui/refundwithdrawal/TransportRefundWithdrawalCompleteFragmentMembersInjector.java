/*
 * Assigns a TransportEventBus to the transportEventBus field of a
 * TransportRefundWithdrawalCompleteFragment. create and the constructor only store the provider;
 * nothing is fetched from it until injectMembers runs.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportRefundWithdrawalCompleteFragmentMembersInjector implements MembersInjector<TransportRefundWithdrawalCompleteFragment> {
  public final Provider<TransportEventBus> transportEventBusProvider;

  public TransportRefundWithdrawalCompleteFragmentMembersInjector(
      Provider<TransportEventBus> transportEventBusProvider) {
    this.transportEventBusProvider = transportEventBusProvider;
  }

  public static MembersInjector<TransportRefundWithdrawalCompleteFragment> create(
      Provider<TransportEventBus> transportEventBusProvider) {
    return new TransportRefundWithdrawalCompleteFragmentMembersInjector(transportEventBusProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalCompleteFragment instance) {
    // The bus comes from the provider at injection time, so a fragment injected again receives
    // whatever that provider returns at that moment.
    injectTransportEventBus(instance, transportEventBusProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragment.transportEventBus")
  public static void injectTransportEventBus(
      TransportRefundWithdrawalCompleteFragment instance, TransportEventBus transportEventBus) {
    // Overwrites any bus already in the field without checking it, and stores the argument as
    // given.
    instance.transportEventBus = transportEventBus;
  }
}
