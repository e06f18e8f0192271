/*
 * Fills the dispatcherProvider field of an already constructed CoroutineJobIntentService.
 * injectMembers() takes one DispatcherProvider from the stored Provider and passes it to the
 * static injectDispatcherProvider(), which writes the field directly. The static method can also
 * be called on its own with a value already in hand.
 */
package com.pririnor.payapp.common.app.widget.appwidget;

import app.di.factory.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoroutineJobIntentServiceMembersInjector implements dagger.MembersInjector<CoroutineJobIntentService> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public CoroutineJobIntentServiceMembersInjector(
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  public static dagger.MembersInjector<CoroutineJobIntentService> create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CoroutineJobIntentServiceMembersInjector(dispatcherProvider);}

  @Override
  public void injectMembers(CoroutineJobIntentService instance) {
    // The Provider is read once per injection, so whether two services share one dispatcher object
    // depends on what that Provider returns.
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Injects the dispatcherProvider property required by CoroutineJobIntentService.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.widget.appwidget.CoroutineJobIntentService.dispatcherProvider")
  public static void injectDispatcherProvider(CoroutineJobIntentService instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
