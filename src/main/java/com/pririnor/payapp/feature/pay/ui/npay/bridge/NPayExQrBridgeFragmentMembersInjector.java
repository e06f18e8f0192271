/*
 * Fills seven fields of NPayExQrBridgeFragment, from a payment account coordinator and two
 * repositories to a point refresher. The constructor and create only keep the providers.
 * injectMembers later reads each provider once and passes the value to a static setter that writes
 * the named field directly. The setters are public and static, so code holding a value can set one
 * field without a provider.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher;
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper;

import app.state.ReadyStateHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NPayExQrBridgeFragmentMembersInjector implements MembersInjector<NPayExQrBridgeFragment> {
  /**
   * Field order matches the constructor's parameters and the reads in injectMembers; the three
   * must stay in step when a dependency is added.
   */
  public final Provider<PaymentAccountCoordinator> bankAccountCacheProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<FdsPasswordHelper> passwordHelperProvider;

  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  public final Provider<PayPointRefresher> payPointRefresherProvider;

  /**
   * Providers are stored unread, so constructing this injector creates none of the dependencies.
   */
  public NPayExQrBridgeFragmentMembersInjector(Provider<PaymentAccountCoordinator> bankAccountCacheProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<FdsPasswordHelper> passwordHelperProvider, Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayPointRefresher> payPointRefresherProvider) {
    this.bankAccountCacheProvider = bankAccountCacheProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.passwordHelperProvider = passwordHelperProvider;
    this.appUiReadyProvider = appUiReadyProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
    this.payPointRefresherProvider = payPointRefresherProvider;
  }

  /**
   * Static form of the constructor, typed as MembersInjector so callers depend only on the
   * interface.
   */
  public static MembersInjector<NPayExQrBridgeFragment> create(
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<FdsPasswordHelper> passwordHelperProvider, Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<StackableToastClient> stackableToastClientProvider,
      Provider<PayPointRefresher> payPointRefresherProvider) {
    return new NPayExQrBridgeFragmentMembersInjector(bankAccountCacheProvider, paymentInMemoryRepositoryProvider, paymentPreferencesRepositoryProvider, passwordHelperProvider, appUiReadyProvider, stackableToastClientProvider, payPointRefresherProvider);
  }

  @Override
  public void injectMembers(NPayExQrBridgeFragment instance) {
    // Reads run top to bottom, one get each. A failure part way leaves earlier fields written and
    // later ones untouched. For example, a throw in the fourth read leaves bankAccountCache and
    // both repositories set but passwordHelper unset.
    injectBankAccountCache(instance, bankAccountCacheProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
    injectPasswordHelper(instance, passwordHelperProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
    injectPayPointRefresher(instance, payPointRefresherProvider.get());
  }

  /**
   * The annotation records which fragment field this setter writes; each setter here is one
   * unchecked assignment.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.bankAccountCache")
  public static void injectBankAccountCache(NPayExQrBridgeFragment instance,
      PaymentAccountCoordinator bankAccountCache) {
    // There is no null check, so a null from the provider is stored unchanged.
    instance.bankAccountCache = bankAccountCache;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(NPayExQrBridgeFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(NPayExQrBridgeFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.passwordHelper")
  public static void injectPasswordHelper(NPayExQrBridgeFragment instance,
      FdsPasswordHelper passwordHelper) {
    instance.passwordHelper = passwordHelper;
  }

  /**
   * Despite its name, the target field holds the ReadyStateHolder value itself, not a provider of
   * it.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(NPayExQrBridgeFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.stackableToastClient")
  public static void injectStackableToastClient(NPayExQrBridgeFragment instance,
      StackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragment.payPointRefresher")
  public static void injectPayPointRefresher(NPayExQrBridgeFragment instance,
      PayPointRefresher payPointRefresher) {
    instance.payPointRefresher = payPointRefresher;
  }
}
