package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.v_2;

import dk0.g_2;

import dn0.c_2;

/**
 * Only the view model factory is injected into TransportRefundWithdrawalErrorFragment.
 */
@e_2
@v_2
public final class TransportRefundWithdrawalErrorFragmentMembersInjector implements g_2<TransportRefundWithdrawalErrorFragment> {
  public final c_2<ViewModelFactory> viewModelFactoryProvider;

  public TransportRefundWithdrawalErrorFragmentMembersInjector(
      c_2<ViewModelFactory> viewModelFactoryProvider) {
    // There is no null check. A null provider only surfaces as a NullPointerException when
    // injectMembers calls get().
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<TransportRefundWithdrawalErrorFragment> create(
      c_2<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportRefundWithdrawalErrorFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalErrorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragment.viewModelFactory")
  public static void injectViewModelFactory(
      TransportRefundWithdrawalErrorFragment instance, ViewModelFactory viewModelFactory) {
    // The field is assigned directly here, so it must stay at least package-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
