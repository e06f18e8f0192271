/*
 * Fills the injectable fields of a PaymentFlexWidgetFragment from nineteen providers, with one
 * value per provider per injectMembers call. The first three values go through
 * FlexWidgetFragmentMembersInjector's setters. The other sixteen go through this class's static
 * setters, which assign the fragment's fields directly. The constructor and create only store
 * providers, so no dependency is resolved until injectMembers runs. Each static setter can also
 * set one field on its own and carries an InjectedFieldSignature naming the field it writes.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import app.di.providers.PayAppCountryMediator;
import app.state.ReadyStateHolder;

import coroutine.AppCoroutineScope;

import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository;
import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentMembersInjector;
import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;
import com.pririnor.payapp.common.eventbus.PaymentEventBus;
import com.pririnor.payapp.common.nfc.NfcClient;
import com.pririnor.payapp.common.permission.PermissionGranter;
import com.pririnor.payapp.core.auth.AuthSession;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository;
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider;
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper;
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider;
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PaymentFlexWidgetFragmentMembersInjector implements MembersInjector<PaymentFlexWidgetFragment> {
  /**
   * Supplies the StackableToastClient; this provider and the next two are handed to
   * FlexWidgetFragmentMembersInjector rather than set here.
   */
  public final Provider<StackableToastClient> toastMessageHelperProvider;

  /**
   * Supplies the FlexWidgetNavigationBarClient, which is set through
   * FlexWidgetFragmentMembersInjector.
   */
  public final Provider<FlexWidgetNavigationBarClient> flexWidgetHelperProvider;

  public final Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider;

  /**
   * Read once per injectMembers call; if this provider is an NPayFlexWidgetMainUiHandlerFactory,
   * each fragment injection gets a new handler.
   */
  public final Provider<NPayFlexWidgetMainUiHandler> nPayFlexWidgetMainUiHandlerProvider;

  public final Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelperProvider;

  public final Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider;

  public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

  public final Provider<FdsPasswordHelper> passwordHelperProvider;

  public final Provider<AuthSession> authSessionProvider;

  /**
   * Named appUiReadyProvider, but it provides a ReadyStateHolder; the fragment field of the same
   * name receives the holder itself, not a provider.
   */
  public final Provider<ReadyStateHolder> appUiReadyProvider;

  public final Provider<DeviceInfoProvider> welriTecAppInfoProvider;

  /**
   * Supplies an AuthSessionInfoProvider to the welriTecAuthInfoProvider field.
   */
  public final Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider;

  public final Provider<PaymentEventBus> paymentEventBusProvider;

  /**
   * Supplies the AppCoroutineScope stored in the fragment's applicationScope field.
   */
  public final Provider<AppCoroutineScope> applicationScopeProvider;

  /**
   * The fragment field is mstToolsProvider, and this is the provider that feeds it an MstProvider,
   * hence the repeated word in the name.
   */
  public final Provider<MstProvider> mstToolsProviderProvider;

  public final Provider<NfcClient> nfcClientProvider;

  public final Provider<PermissionGranter> permissionGranterProvider;

  public final Provider<PayAppCountryMediator> payAppCountryMediatorProvider;

  /**
   * Supplies a PaymentAccountCoordinator for the field named bankAccountCache.
   */
  public final Provider<PaymentAccountCoordinator> bankAccountCacheProvider;

  /**
   * Every parameter has a distinct Provider type, so arguments passed in the wrong order fail to
   * compile instead of wiring the wrong fields.
   */
  public PaymentFlexWidgetFragmentMembersInjector(
      Provider<StackableToastClient> toastMessageHelperProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelperProvider,
      Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider,
      Provider<NPayFlexWidgetMainUiHandler> nPayFlexWidgetMainUiHandlerProvider,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelperProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<FdsPasswordHelper> passwordHelperProvider, Provider<AuthSession> authSessionProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<MstProvider> mstToolsProviderProvider, Provider<NfcClient> nfcClientProvider,
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider) {
    // The providers are kept, not their values, so each injectMembers call fetches values from
    // them again.
    this.toastMessageHelperProvider = toastMessageHelperProvider;
    this.flexWidgetHelperProvider = flexWidgetHelperProvider;
    this.appPreferenceRepositoryProvider = appPreferenceRepositoryProvider;
    this.nPayFlexWidgetMainUiHandlerProvider = nPayFlexWidgetMainUiHandlerProvider;
    this.paymentFlexWidgetErrorModalHelperProvider = paymentFlexWidgetErrorModalHelperProvider;
    this.paymentPreferencesRepositoryProvider = paymentPreferencesRepositoryProvider;
    this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
    this.passwordHelperProvider = passwordHelperProvider;
    this.authSessionProvider = authSessionProvider;
    this.appUiReadyProvider = appUiReadyProvider;
    this.welriTecAppInfoProvider = welriTecAppInfoProvider;
    this.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
    this.paymentEventBusProvider = paymentEventBusProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mstToolsProviderProvider = mstToolsProviderProvider;
    this.nfcClientProvider = nfcClientProvider;
    this.permissionGranterProvider = permissionGranterProvider;
    this.payAppCountryMediatorProvider = payAppCountryMediatorProvider;
    this.bankAccountCacheProvider = bankAccountCacheProvider;
  }

  /**
   * Same as the constructor, but the result is typed as
   * MembersInjector<PaymentFlexWidgetFragment>.
   */
  public static MembersInjector<PaymentFlexWidgetFragment> create(
      Provider<StackableToastClient> toastMessageHelperProvider,
      Provider<FlexWidgetNavigationBarClient> flexWidgetHelperProvider,
      Provider<AppCommonPreferenceRepository> appPreferenceRepositoryProvider,
      Provider<NPayFlexWidgetMainUiHandler> nPayFlexWidgetMainUiHandlerProvider,
      Provider<PaymentFlexWidgetErrorModalHelper> paymentFlexWidgetErrorModalHelperProvider,
      Provider<PaymentPreferencesRepository> paymentPreferencesRepositoryProvider,
      Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
      Provider<FdsPasswordHelper> passwordHelperProvider, Provider<AuthSession> authSessionProvider,
      Provider<ReadyStateHolder> appUiReadyProvider,
      Provider<DeviceInfoProvider> welriTecAppInfoProvider,
      Provider<AuthSessionInfoProvider> welriTecAuthInfoProvider,
      Provider<PaymentEventBus> paymentEventBusProvider,
      Provider<AppCoroutineScope> applicationScopeProvider,
      Provider<MstProvider> mstToolsProviderProvider, Provider<NfcClient> nfcClientProvider,
      Provider<PermissionGranter> permissionGranterProvider,
      Provider<PayAppCountryMediator> payAppCountryMediatorProvider,
      Provider<PaymentAccountCoordinator> bankAccountCacheProvider) {
    return new PaymentFlexWidgetFragmentMembersInjector(toastMessageHelperProvider, flexWidgetHelperProvider, appPreferenceRepositoryProvider, nPayFlexWidgetMainUiHandlerProvider, paymentFlexWidgetErrorModalHelperProvider, paymentPreferencesRepositoryProvider, paymentInMemoryRepositoryProvider, passwordHelperProvider, authSessionProvider, appUiReadyProvider, welriTecAppInfoProvider, welriTecAuthInfoProvider, paymentEventBusProvider, applicationScopeProvider, mstToolsProviderProvider, nfcClientProvider, permissionGranterProvider, payAppCountryMediatorProvider, bankAccountCacheProvider);
  }

  /**
   * Needs a non-null fragment, since the fragment's own setters assign its fields directly.
   */
  @Override
  public void injectMembers(PaymentFlexWidgetFragment instance) {
    // Values are fetched and assigned in this order; if a provider throws, fields set above stay
    // set and the rest stay unset.
    FlexWidgetFragmentMembersInjector.injectStackableToastClient(instance, toastMessageHelperProvider.get());
    FlexWidgetFragmentMembersInjector.injectFlexWidgetNavigationBarClient(instance, flexWidgetHelperProvider.get());
    FlexWidgetFragmentMembersInjector.injectAppCommonPreferenceRepository(instance, appPreferenceRepositoryProvider.get());
    // From here on, each setter writes one field of the fragment directly.
    injectNPayFlexWidgetMainUiHandler(instance, nPayFlexWidgetMainUiHandlerProvider.get());
    injectPaymentFlexWidgetErrorModalHelper(instance, paymentFlexWidgetErrorModalHelperProvider.get());
    injectPaymentPreferencesRepository(instance, paymentPreferencesRepositoryProvider.get());
    injectPaymentInMemoryRepository(instance, paymentInMemoryRepositoryProvider.get());
    injectPasswordHelper(instance, passwordHelperProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectAppUiReadyProvider(instance, appUiReadyProvider.get());
    injectWelriTecAppInfoProvider(instance, welriTecAppInfoProvider.get());
    injectWelriTecAuthInfoProvider(instance, welriTecAuthInfoProvider.get());
    injectPaymentEventBus(instance, paymentEventBusProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectMstToolsProvider(instance, mstToolsProviderProvider.get());
    injectNfcClient(instance, nfcClientProvider.get());
    injectPermissionGranter(instance, permissionGranterProvider.get());
    injectPayAppCountryMediator(instance, payAppCountryMediatorProvider.get());
    // Last step; once it returns, all nineteen values have been fetched, and this class's setters
    // store nulls as given because none of them checks.
    injectBankAccountCache(instance, bankAccountCacheProvider.get());
  }

  /**
   * The annotation names the exact field written below; keep both in step if the field is renamed.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.nPayFlexWidgetMainUiHandler")
  public static void injectNPayFlexWidgetMainUiHandler(PaymentFlexWidgetFragment instance,
      NPayFlexWidgetMainUiHandler nPayFlexWidgetMainUiHandler) {
    // Plain assignment, so the field must be visible from this package and must not be final.
    instance.nPayFlexWidgetMainUiHandler = nPayFlexWidgetMainUiHandler;
  }

  /**
   * Overwrites any earlier value; calling it twice keeps the second helper.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.paymentFlexWidgetErrorModalHelper")
  public static void injectPaymentFlexWidgetErrorModalHelper(PaymentFlexWidgetFragment instance,
      PaymentFlexWidgetErrorModalHelper paymentFlexWidgetErrorModalHelper) {
    instance.paymentFlexWidgetErrorModalHelper = paymentFlexWidgetErrorModalHelper;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.paymentPreferencesRepository")
  public static void injectPaymentPreferencesRepository(PaymentFlexWidgetFragment instance,
      PaymentPreferencesRepository paymentPreferencesRepository) {
    // Copies the reference only; the fragment shares whatever PaymentPreferencesRepository the
    // provider returned.
    instance.paymentPreferencesRepository = paymentPreferencesRepository;
  }

  /**
   * Stores the PaymentInMemoryRepository passed in; whether it is shared with other consumers
   * depends on the provider, not on this setter.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.paymentInMemoryRepository")
  public static void injectPaymentInMemoryRepository(PaymentFlexWidgetFragment instance,
      PaymentInMemoryRepository paymentInMemoryRepository) {
    instance.paymentInMemoryRepository = paymentInMemoryRepository;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.passwordHelper")
  public static void injectPasswordHelper(PaymentFlexWidgetFragment instance,
      FdsPasswordHelper passwordHelper) {
    instance.passwordHelper = passwordHelper;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.authSession")
  public static void injectAuthSession(PaymentFlexWidgetFragment instance,
      AuthSession authSession) {
    // No null check: a null AuthSession is stored as given and only fails when the fragment uses
    // it.
    instance.authSession = authSession;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.appUiReadyProvider")
  public static void injectAppUiReadyProvider(PaymentFlexWidgetFragment instance,
      ReadyStateHolder appUiReadyProvider) {
    // The fragment receives the ReadyStateHolder value itself; despite its field name, it is not a
    // Provider.
    instance.appUiReadyProvider = appUiReadyProvider;
  }

  /**
   * Renaming the field means changing this annotation string, the assignment and the call in
   * injectMembers together.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.welriTecAppInfoProvider")
  public static void injectWelriTecAppInfoProvider(PaymentFlexWidgetFragment instance,
      DeviceInfoProvider welriTecAppInfoProvider) {
    // The field named welriTecAppInfoProvider receives a DeviceInfoProvider fetched once during
    // injection.
    instance.welriTecAppInfoProvider = welriTecAppInfoProvider;
  }

  /**
   * The same pairing rule as the setter above applies: the annotation string must match the
   * assigned field.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.welriTecAuthInfoProvider")
  public static void injectWelriTecAuthInfoProvider(PaymentFlexWidgetFragment instance,
      AuthSessionInfoProvider welriTecAuthInfoProvider) {
    // The field named welriTecAuthInfoProvider receives an AuthSessionInfoProvider fetched once
    // during injection.
    instance.welriTecAuthInfoProvider = welriTecAuthInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.paymentEventBus")
  public static void injectPaymentEventBus(PaymentFlexWidgetFragment instance,
      PaymentEventBus paymentEventBus) {
    // Static, so a caller holding only a PaymentEventBus can set this one field without building
    // the whole injector.
    instance.paymentEventBus = paymentEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.applicationScope")
  public static void injectApplicationScope(PaymentFlexWidgetFragment instance,
      AppCoroutineScope applicationScope) {
    // Stores the AppCoroutineScope itself; the setter neither starts nor cancels anything in it.
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.mstToolsProvider")
  public static void injectMstToolsProvider(PaymentFlexWidgetFragment instance,
      MstProvider mstToolsProvider) {
    // Assigns the MstProvider value that injectMembers fetched from mstToolsProviderProvider.
    instance.mstToolsProvider = mstToolsProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.nfcClient")
  public static void injectNfcClient(PaymentFlexWidgetFragment instance, NfcClient nfcClient) {
    // Assigns the NfcClient; whether it is shared across fragments depends on the provider passed
    // to the constructor.
    instance.nfcClient = nfcClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.permissionGranter")
  public static void injectPermissionGranter(PaymentFlexWidgetFragment instance,
      PermissionGranter permissionGranter) {
    // Stored as given, with no permission checked at injection time.
    instance.permissionGranter = permissionGranter;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.payAppCountryMediator")
  public static void injectPayAppCountryMediator(PaymentFlexWidgetFragment instance,
      PayAppCountryMediator payAppCountryMediator) {
    // Sets the PayAppCountryMediator field; injectMembers calls it after the permission granter
    // setter.
    instance.payAppCountryMediator = payAppCountryMediator;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment.bankAccountCache")
  public static void injectBankAccountCache(PaymentFlexWidgetFragment instance,
      PaymentAccountCoordinator bankAccountCache) {
    // Writes the PaymentAccountCoordinator into the field named bankAccountCache; this is the
    // final assignment injectMembers makes.
    instance.bankAccountCache = bankAccountCache;
  }
}
