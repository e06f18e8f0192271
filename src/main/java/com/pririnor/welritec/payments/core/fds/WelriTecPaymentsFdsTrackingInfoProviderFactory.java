/*
 * Builds the FDS tracking info provider from an Android Context and the dispatcher provider. Both
 * are resolved through Dagger providers on each get() call and passed to newInstance, which calls
 * the constructor; newInstance can also build an instance directly from ready values.
 */
package com.pririnor.welritec.payments.core.fds;

import android.content.Context;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here, and get() below still constructs a new instance on
 * each call. Any single shared instance therefore depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelriTecPaymentsFdsTrackingInfoProviderFactory implements Factory<WelriTecPaymentsFdsTrackingInfoProvider> {
  public final dagger.internal.Provider<Context> contextProvider;

  public final dagger.internal.Provider<DispatcherProvider> dispatcherProvider;

  public WelriTecPaymentsFdsTrackingInfoProviderFactory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelriTecPaymentsFdsTrackingInfoProvider get() {
    // The Context is fetched before the dispatcher provider, because Java evaluates arguments left
    // to right.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static WelriTecPaymentsFdsTrackingInfoProviderFactory create(
      dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<DispatcherProvider> dispatcherProvider) {
    return new WelriTecPaymentsFdsTrackingInfoProviderFactory(contextProvider, dispatcherProvider);
  }

  public static WelriTecPaymentsFdsTrackingInfoProvider newInstance(Context context,
      DispatcherProvider dispatcherProvider) {
    return new WelriTecPaymentsFdsTrackingInfoProvider(context, dispatcherProvider);
  }
}
