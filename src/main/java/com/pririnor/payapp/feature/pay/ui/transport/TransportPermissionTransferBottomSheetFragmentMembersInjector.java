/*
 * Fills the paymentPreferencesRepository field of a TransportPermissionTransferBottomSheetFragment
 * for Dagger. injectMembers resolves the provider on each call and delegates to the static
 * injector, which assigns the field directly. Nothing is cached, so injecting the same fragment
 * again overwrites the field with a newly provided value.
 */
package com.pririnor.payapp.feature.pay.ui.transport;

import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class TransportPermissionTransferBottomSheetFragmentMembersInjector implements MembersInjector<TransportPermissionTransferBottomSheetFragment> {
  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public TransportPermissionTransferBottomSheetFragmentMembersInjector(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
  }

  public static MembersInjector<TransportPermissionTransferBottomSheetFragment> create(
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    return new TransportPermissionTransferBottomSheetFragmentMembersInjector(paymentPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TransportPermissionTransferBottomSheetFragment instance) {
    // The provider is called once per injection, so two fragments share a repository only if its
    // binding is scoped.
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(
      TransportPermissionTransferBottomSheetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    // This is a plain field assignment, so the field must be visible to this package and cannot be
    // private.
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }
}
