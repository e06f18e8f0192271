/*
 * Sets the two injected fields of VelsaTroFragment from providers held since construction. Each
 * injectMembers call resolves the event bus first and then the UI event handler, passing each to a
 * static helper that assigns the field directly. For that to work, both fields must be visible to
 * this package. Whether repeated calls get the same objects depends on how each provider is bound.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro;

import com.pririnor.payapp.common.eventbus.WalletEventBus;
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class VelsaTroFragmentMembersInjector implements MembersInjector<VelsaTroFragment> {
  public final Provider<WalletEventBus> walletEventBusProvider;

  public final Provider<WalletUiEventHandler> walletUiEventHandlerProvider;

  public VelsaTroFragmentMembersInjector(Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletUiEventHandler> walletUiEventHandlerProvider) {
    this.walletEventBusProvider = walletEventBusProvider;
    this.walletUiEventHandlerProvider = walletUiEventHandlerProvider;
  }

  /**
   * Static entry point: it wraps the two providers without resolving them.
   */
  public static MembersInjector<VelsaTroFragment> create(
      Provider<WalletEventBus> walletEventBusProvider,
      Provider<WalletUiEventHandler> walletUiEventHandlerProvider) {
    return new VelsaTroFragmentMembersInjector(walletEventBusProvider, walletUiEventHandlerProvider);
  }

  @Override
  public void injectMembers(VelsaTroFragment instance) {
    // Resolves a value per call; if the first get throws, neither field is set.
    injectWalletEventBus(instance, walletEventBusProvider.get());
    injectWalletUiEventHandler(instance, walletUiEventHandlerProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment.walletEventBus")
  public static void injectWalletEventBus(VelsaTroFragment instance,
      WalletEventBus walletEventBus) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.walletEventBus = walletEventBus;
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment.walletUiEventHandler")
  public static void injectWalletUiEventHandler(VelsaTroFragment instance,
      WalletUiEventHandler walletUiEventHandler) {
    instance.walletUiEventHandler = walletUiEventHandler;
  }
}
