/*
 * Builds the country provider for injection from a Context and a DevSettingProvider, pulling both
 * from their providers each time get() runs. create() wraps the two providers once, and
 * newInstance() is the shared construction path, which callers can also use without providers.
 */
package app.di.providers;

import android.content.Context;

import app.devsettings.DevSettingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty scope value means unscoped: the factory keeps no instance, so each get() yields a new
 * object.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextDevSettingFactory implements Factory<AlipayCountryProvider> {
  /**
   * Per the class annotation, this Context is qualified as the application context. It is resolved
   * only inside get(), not at construction.
   */
  public final Provider<Context> contextProvider;

  public final Provider<DevSettingProvider> devSettingProvider;

  public ContextDevSettingFactory(Provider<Context> contextProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    this.contextProvider = contextProvider;
    this.devSettingProvider = devSettingProvider;
  }

  @Override
  public AlipayCountryProvider get() {
    return newInstance(contextProvider.get(), devSettingProvider.get());
  }

  public static ContextDevSettingFactory create(Provider<Context> contextProvider,
      Provider<DevSettingProvider> devSettingProvider) {
    return new ContextDevSettingFactory(contextProvider, devSettingProvider);
  }

  public static AlipayCountryProvider newInstance(Context context,
      DevSettingProvider devSettingProvider) {
    return new AlipayCountryProvider(context, devSettingProvider);
  }
}
