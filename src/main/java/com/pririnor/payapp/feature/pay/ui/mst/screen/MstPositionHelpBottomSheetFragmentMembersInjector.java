/*
 * Fills the three injected fields of MstPositionHelpBottomSheetFragment. injectMembers pulls one
 * value from each provider and hands it to a static setter that writes the field directly. The
 * static setters can also be called on their own with a ready value, and create only wraps the
 * three providers in a new injector.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen;

import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import coroutine.AppCoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class MstPositionHelpBottomSheetFragmentMembersInjector implements MembersInjector<MstPositionHelpBottomSheetFragment> {
  public final Provider<PaymentEventBus> paymentEventBusProvider;

  public final Provider<AppCoroutineScope> appScopeProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Only stores the providers. No value is requested until injectMembers runs.
   */
  public MstPositionHelpBottomSheetFragmentMembersInjector(
      Provider<PaymentEventBus> paymentEventBusProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.appScopeProvider = appScopeProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers need not know this class.
   */
  public static MembersInjector<MstPositionHelpBottomSheetFragment> create(
      Provider<PaymentEventBus> paymentEventBusProvider, Provider<AppCoroutineScope> appScopeProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider) {
    return new MstPositionHelpBottomSheetFragmentMembersInjector(paymentEventBusProvider, appScopeProvider, paymentPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(MstPositionHelpBottomSheetFragment instance) {
    // The order is bus, coroutine scope, then preferences. Each provider is asked once per
    // injectMembers call, so whether two fragments share an object depends on how its type is
    // bound. If one provider throws, the fields after it stay unset.
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectAppScope(instance, appScopeProvider.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment.paymentEventBus")
  public static void injectPaymentEventBus(MstPositionHelpBottomSheetFragment instance,
      PaymentEventBus paymentEventBus) {
    // Assigns the field as is, with no null check. The field must be visible from this package for
    // the write to compile.
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment.appScope")
  public static void injectAppScope(MstPositionHelpBottomSheetFragment instance,
      AppCoroutineScope appScope) {
    // Like the other setters, this overwrites any value already in the field, so calling
    // injectMembers twice replaces all three.
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(MstPositionHelpBottomSheetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }
}
