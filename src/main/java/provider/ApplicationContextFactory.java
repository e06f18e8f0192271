/*
 * Creates DynamicThemeApplier objects from a Context provider. get obtains the Context and hands
 * it to provide, so every call yields a fresh instance. The static provide also lets callers that
 * already hold a Context build one without a factory.
 */
package provider;

import android.content.Context;

import di.provider.DynamicThemeApplier;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ApplicationContextFactory implements Factory<DynamicThemeApplier> {
  public final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicThemeApplier get() {
    // Each call re-reads the provider and returns a new DynamicThemeApplier; no instance is kept
    // between calls.
    return provide(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static DynamicThemeApplier provide(Context context) {
    return new DynamicThemeApplier(context);
  }
}
