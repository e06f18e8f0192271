/*
 * Creates NfcClient objects from a Context and an AppConfigStore. On every call, get() pulls both
 * values from their providers and builds a new client through newInstance.
 */
package com.pririnor.payapp.common.nfc;

import android.content.Context;

import com.pririnor.payapp.common.appconfig.AppConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is bound under Hilt's
 * ApplicationContext qualifier. The Context reaching the client is therefore the one bound under
 * that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NfcClientFactory implements Factory<NfcClient> {
  public final Provider<Context> contextProvider;

  public final Provider<AppConfigStore> appConfigProvider;

  public NfcClientFactory(Provider<Context> contextProvider,
      Provider<AppConfigStore> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public NfcClient get() {
    return newInstance(contextProvider.get(), appConfigProvider.get());
  }

  public static NfcClientFactory create(Provider<Context> contextProvider,
      Provider<AppConfigStore> appConfigProvider) {
    return new NfcClientFactory(contextProvider, appConfigProvider);
  }

  public static NfcClient newInstance(Context context, AppConfigStore appConfig) {
    return new NfcClient(context, appConfig);
  }
}
