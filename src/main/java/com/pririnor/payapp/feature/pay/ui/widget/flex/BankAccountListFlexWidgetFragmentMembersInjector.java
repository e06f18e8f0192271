/*
 * Fills six fields of the bank-account list flex widget fragment. injectMembers first writes three
 * fields it inherits, using the static setters of the shared flex widget fragment injector, and
 * then writes its own three through the setters below. Every value is fetched from its provider at
 * injection time, and each setter assigns the field directly with no null check.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BankAccountListFlexWidgetFragmentMembersInjector implements MembersInjector<BankAccountListFlexWidgetFragment> {
  public final Provider<StackableToastClient> stackableToastClientProvider;

  /**
   * Feeds the navigation-bar client field; the provider name differs from the type it supplies.
   */
  public final Provider<FlexWidgetNavigationBarClient> flexWidgetProvider;

  public final Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  /**
   * Supplies a PaymentAccountCoordinator into the field named bankAccountCache.
   */
  public final Provider<PaymentAccountCoordinator> bankAccountCacheProvider;

  public BankAccountListFlexWidgetFragmentMembersInjector(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider) {
    // Stored as passed, without null checks; a null provider fails only when injectMembers calls
    // get on it.
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.flexWidgetProvider = flexWidgetProvider;
    this.appCommonPreferenceRepositoryProvider = appCommonPreferenceRepositoryProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.bankAccountCacheProvider = bankAccountCacheProvider;
  }

  public static MembersInjector<BankAccountListFlexWidgetFragment> create(
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetProvider,
      Provider<AppCommonPreferenceRepository> appCommonPreferenceRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider) {
    // Factory matching the constructor argument for argument.
    return new BankAccountListFlexWidgetFragmentMembersInjector(stackableToastClientProvider, flexWidgetProvider, appCommonPreferenceRepositoryProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, bankAccountCacheProvider);
  }

  @Override
  public void injectMembers(BankAccountListFlexWidgetFragment instance) {
    // Inherited fields go first, so by the time the fragment's own fields are set, its superclass
    // dependencies are already in place.
    FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, stackableToastClientProvider.get());
    FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetProvider.get());
    FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appCommonPreferenceRepositoryProvider.get());
    // Own fields start here; each provider's get runs just before its setter, so a throwing
    // provider leaves the later fields unassigned.
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
    injectBankAccountCache(instance, bankAccountCacheProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(BankAccountListFlexWidgetFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    // Direct field write: the field must not be private, and any earlier value is replaced.
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(BankAccountListFlexWidgetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    // Same pattern: assigns the injected repository as received.
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragment.bankAccountCache")
  public static void injectBankAccountCache(BankAccountListFlexWidgetFragment instance,
      PaymentAccountCoordinator bankAccountCache) {
    // Static, so it can be called without an injector instance, for example by another injector
    // for a subclass.
    instance.bankAccountCache = bankAccountCache;
  }
}
