/*
 * Fills the config store and the two stackable toast fields of a DefaultMenuSettingFragment. The
 * three providers are fixed at construction; injectMembers takes one value from each and writes it
 * through a static setter that assigns the fragment field directly. The setters can also be called
 * alone with a ready value, skipping the providers.
 */
package com.pririnor.payapp.common.app.setting.defaultmenu;

import com.pririnor.payapp.common.app.toast.StackableToastClient;
import com.pririnor.payapp.common.app.toast.StackableToastHost;
import com.pririnor.payapp.common.appconfig.AppConfigStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DefaultMenuSettingFragment_MembersInjector implements MembersInjector<DefaultMenuSettingFragment> {
  /**
   * Its value goes into the field named appConfigProvider, which holds an AppConfigStore rather
   * than a provider.
   */
  public final Provider<AppConfigStore> appConfigProvider;

  /**
   * Host and client are injected as separate fields; this injector does not link them, so any
   * pairing between them is left to the fragment.
   */
  public final Provider<StackableToastHost> stackableToastHostProvider;

  public final Provider<StackableToastClient> stackableToastClientProvider;

  public DefaultMenuSettingFragment_MembersInjector(Provider<AppConfigStore> appConfigProvider,
      Provider<StackableToastHost> stackableToastHostProvider,
      Provider<StackableToastClient> stackableToastClientProvider) {
    this.appConfigProvider = appConfigProvider;
    this.stackableToastHostProvider = stackableToastHostProvider;
    this.stackableToastClientProvider = stackableToastClientProvider;
  }

  public static MembersInjector<DefaultMenuSettingFragment> create(
      Provider<AppConfigStore> appConfigProvider,
      Provider<StackableToastHost> stackableToastHostProvider,
      Provider<StackableToastClient> stackableToastClientProvider) {
    return new DefaultMenuSettingFragment_MembersInjector(appConfigProvider, stackableToastHostProvider, stackableToastClientProvider);
  }

  @Override
  public void injectMembers(DefaultMenuSettingFragment instance) {
    // A fresh get() per call means a second fragment may or may not share instances with the
    // first, depending on each binding's scope; the order is store, host, client.
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectStackableToastHost(instance, stackableToastHostProvider.get());
    injectStackableToastClient(instance, stackableToastClientProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment.appConfigProvider")
  public static void injectAppConfigProvider(DefaultMenuSettingFragment instance,
      AppConfigStore appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment.stackableToastHost")
  public static void injectStackableToastHost(DefaultMenuSettingFragment instance,
      StackableToastHost stackableToastHost) {
    // Plain field assignment with no null check, so whatever the provider returned lands in the
    // field as is.
    instance.stackableToastHost = stackableToastHost;
  }

  @InjectedFieldSignature("com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment.stackableToastClient")
  public static void injectStackableToastClient(DefaultMenuSettingFragment instance,
      StackableToastClient stackableToastClient) {
    instance.stackableToastClient = stackableToastClient;
  }
}
