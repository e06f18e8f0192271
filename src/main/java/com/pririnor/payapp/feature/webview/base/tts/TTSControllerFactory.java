/*
 * Supplies TTSController objects, building each one from the Context bound under Hilt's
 * ApplicationContext qualifier, which the QualifierMetadata names.
 */
package com.pririnor.payapp.feature.webview.base.tts;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TTSControllerFactory implements Factory<TTSController> {
  public final Provider<Context> contextProvider;

  public TTSControllerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTSController get() {
    // The context provider is read on every call, so each get() constructs a separate
    // TTSController.
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on each call, because every factory keeps its own reference to the
   * context provider.
   */
  public static TTSControllerFactory create(Provider<Context> contextProvider) {
    return new TTSControllerFactory(contextProvider);
  }

  public static TTSController newInstance(Context context) {
    return new TTSController(context);
  }
}
