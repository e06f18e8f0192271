/*
 * Dagger factory for an AppChecker produced by provideAntivirusEngine, which constructs it from
 * the application context alone; each get() reads the context provider and builds a new
 * AppChecker.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AntivirusEngineFactory implements Factory<AppChecker> {
  public final Provider<Context> contextProvider;

  public AntivirusEngineFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppChecker get() {
    return provideAntivirusEngine(contextProvider.get());
  }

  public static AntivirusEngineFactory create(Provider<Context> contextProvider) {
    return new AntivirusEngineFactory(contextProvider);
  }

  /**
   * Static so the dependency can be built directly from a context without a factory instance.
   */
  public static AppChecker provideAntivirusEngine(Context context) {
    return new AppChecker(context);
  }
}
