/*
 * Injects two dependencies into a TransportRefundWithdrawalMainFragment: a ViewModelFactory into
 * viewModelFactory, and a TransportStateStore into the field named transportMemoryRepository.
 * injectMembers pulls both from the providers given at construction, in that order. Each value
 * goes through its own static setter.
 */
package com.pririnor.welritec.payments.transport.ui.refundwithdrawal;

import com.pririnor.welritec.payments.transport.data.TransportStateStore;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TransportRefundWithdrawalMainFragmentMembersInjector implements MembersInjector<TransportRefundWithdrawalMainFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Holds the source of the TransportStateStore. Its name follows the fragment field it fills,
   * transportMemoryRepository, rather than its type.
   */
  public final Provider<TransportStateStore> transportMemoryRepositoryProvider;

  public TransportRefundWithdrawalMainFragmentMembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.transportMemoryRepositoryProvider = transportMemoryRepositoryProvider;
  }

  public static MembersInjector<TransportRefundWithdrawalMainFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TransportStateStore> transportMemoryRepositoryProvider) {
    return new TransportRefundWithdrawalMainFragmentMembersInjector(viewModelFactoryProvider, transportMemoryRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportRefundWithdrawalMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs only after the view model factory has been fetched and assigned. An exception from the
    // first provider leaves this field untouched.
    injectTransportMemoryRepository(instance, transportMemoryRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragment.viewModelFactory")
  public static void injectViewModelFactory(
      TransportRefundWithdrawalMainFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the TransportStateStore under the field name transportMemoryRepository. The two static
   * setters are independent of each other and can be called alone or in either order.
   */
  @InjectedFieldSignature("com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragment.transportMemoryRepository")
  public static void injectTransportMemoryRepository(
      TransportRefundWithdrawalMainFragment instance,
      TransportStateStore transportMemoryRepository) {
    instance.transportMemoryRepository = transportMemoryRepository;
  }
}
