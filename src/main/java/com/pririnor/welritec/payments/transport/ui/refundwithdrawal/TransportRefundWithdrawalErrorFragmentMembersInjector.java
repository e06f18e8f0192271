/*
 * Gives a TransportRefundWithdrawalErrorFragment its viewModelFactory. injectMembers takes one
 * ViewModelFactory from the provider held since construction and passes it to
 * injectViewModelFactory, which stores it in the fragment's field.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportRefundWithdrawalErrorFragmentMembersInjector implements MembersInjector<TransportRefundWithdrawalErrorFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TransportRefundWithdrawalErrorFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransportRefundWithdrawalErrorFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TransportRefundWithdrawalErrorFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalErrorFragment instance) {
    // There is no check here: whatever the provider returns reaches the field unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragment.viewModelFactory")
  public static void injectViewModelFactory(
      TransportRefundWithdrawalErrorFragment instance, ViewModelFactory viewModelFactory) {
    // The fragment must declare this field with at least package visibility, because the
    // assignment is made from this class in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
