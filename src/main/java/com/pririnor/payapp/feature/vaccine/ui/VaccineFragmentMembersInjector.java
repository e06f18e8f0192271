/*
 * Fills the five dependency fields of a VaccineFragment from Dagger providers. The static create
 * method wraps the providers in an injector. injectMembers pulls one value from each provider and
 * hands it to a matching static setter, and each setter writes straight into a field on the
 * fragment. The static setters can also be called on their own to set a single field without going
 * through the providers.
 */
package com.pririnor.payapp.feature.vaccine.ui;

import com.pririnor.payapp.common.app.event.UiReloadEventBus;
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient;
import com.pririnor.payapp.core.support.AppTerminator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import di.provider.DynamicThemeApplier;

import vaccine.store.VaccineRepository;

@DaggerGenerated
@QualifierMetadata
public final class VaccineFragmentMembersInjector implements MembersInjector<VaccineFragment> {
  /**
   * Each provider is stored as given and nothing here checks it for null, so a null provider only
   * fails later, when injectMembers calls get on it.
   */
  public final Provider<AppTerminator> appTerminatorProvider;

  public final Provider<VaccineRepository> vaccineInfoProvider;

  public final Provider<ScreenFullBrightnessClient> brightnessClientProvider;

  public final Provider<DynamicThemeApplier> dynamicThemeApplierProvider;

  public final Provider<UiReloadEventBus> uiReloadEventBusProvider;

  public VaccineFragmentMembersInjector(Provider<AppTerminator> appTerminatorProvider,
      Provider<VaccineRepository> vaccineInfoProvider,
      Provider<ScreenFullBrightnessClient> brightnessClientProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider) {
    this.appTerminatorProvider = appTerminatorProvider;
    this.vaccineInfoProvider = vaccineInfoProvider;
    this.brightnessClientProvider = brightnessClientProvider;
    this.dynamicThemeApplierProvider = dynamicThemeApplierProvider;
    this.uiReloadEventBusProvider = uiReloadEventBusProvider;
  }

  /**
   * Returns a new injector on each call and keeps no cache of injectors or values.
   */
  public static MembersInjector<VaccineFragment> create(
      Provider<AppTerminator> appTerminatorProvider,
      Provider<VaccineRepository> vaccineInfoProvider,
      Provider<ScreenFullBrightnessClient> brightnessClientProvider,
      Provider<DynamicThemeApplier> dynamicThemeApplierProvider,
      Provider<UiReloadEventBus> uiReloadEventBusProvider) {
    return new VaccineFragmentMembersInjector(appTerminatorProvider, vaccineInfoProvider, brightnessClientProvider, dynamicThemeApplierProvider, uiReloadEventBusProvider);
  }

  /**
   * Fetches values in field order with one get per provider per call, so injecting two fragments
   * asks each provider twice. Whether those calls yield shared or fresh objects depends on each
   * provider's binding.
   */
  @Override
  public void injectMembers(VaccineFragment instance) {
    injectAppTerminator(instance, appTerminatorProvider.get());
    injectVaccineInfoProvider(instance, vaccineInfoProvider.get());
    injectScreenFullBrightnessClient(instance, brightnessClientProvider.get());
    injectDynamicThemeApplier(instance, dynamicThemeApplierProvider.get());
    injectUiReloadEventBus(instance, uiReloadEventBusProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path, which must match the field
   * on VaccineFragment that this setter assigns.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.appTerminator")
  public static void injectAppTerminator(VaccineFragment instance, AppTerminator appTerminator) {
    instance.appTerminator = appTerminator;
  }

  /**
   * The repository instance lands in a field named vaccineInfoProvider, which holds the value
   * itself rather than a provider.
   */
  @InjectedFieldSignature("com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.vaccineInfoProvider")
  public static void injectVaccineInfoProvider(VaccineFragment instance,
      VaccineRepository vaccineInfoProvider) {
    instance.vaccineInfoProvider = vaccineInfoProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.screenFullBrightnessClient")
  public static void injectScreenFullBrightnessClient(VaccineFragment instance,
      ScreenFullBrightnessClient screenFullBrightnessClient) {
    instance.screenFullBrightnessClient = screenFullBrightnessClient;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.dynamicThemeApplier")
  public static void injectDynamicThemeApplier(VaccineFragment instance,
      DynamicThemeApplier dynamicThemeApplier) {
    instance.dynamicThemeApplier = dynamicThemeApplier;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.vaccine.ui.VaccineFragment.uiReloadEventBus")
  public static void injectUiReloadEventBus(VaccineFragment instance,
      UiReloadEventBus uiReloadEventBus) {
    instance.uiReloadEventBus = uiReloadEventBus;
  }
}
