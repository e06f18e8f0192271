/*
 * Fills the single injected field of an existing EmbeddedDataController, its DispatcherProvider,
 * rather than constructing the controller. The constructor and create only store the provider.
 * injectMembers resolves it once and delegates to the static setter, which can also be called
 * directly with a DispatcherProvider already in hand.
 */
package com.pririnor.payapp.feature.webview.base.download.downloader;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class EmbeddedDataControllerMembersInjector implements MembersInjector<EmbeddedDataController> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public EmbeddedDataControllerMembersInjector(Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<EmbeddedDataController> create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new EmbeddedDataControllerMembersInjector(dispatcherProvider);
  }

  @Override
  public void injectMembers(EmbeddedDataController instance) {
    // Each call queries the provider again, so repeated injection replaces the field with whatever
    // the provider currently returns.
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.feature.webview.base.download.downloader.EmbeddedDataController.dispatcherProvider")
  public static void injectDispatcherProvider(EmbeddedDataController instance,
      DispatcherProvider dispatcherProvider) {
    // Written directly, so the field must remain non-private and in this package.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
